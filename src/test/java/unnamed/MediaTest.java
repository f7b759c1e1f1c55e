/*
 * Checks the media and location screens: the image viewer, album, media player, map card, two map
 * views and a shake screen. Each is opened through open() and driven through Robolectric shadows
 * for the web view, media player, location manager and sensor manager. Background loads are
 * awaited with waitFor(), and pending main-thread work is run with ShadowLooper.idleMainLooper()
 * before its result is asserted. shows() and progressBar() search a view tree depth first, so
 * assertions need not know the exact layout.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AccountTest.open;
import static unnamed.StartTest.waitFor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import cn.zhui.client3679244.*;
import cn.zhui.client3679244.view.CListGMapView;
import cn.zhui.client3679244.view.CListMapView;
import cn.zhui.client3679244.view.CShakeView;
import com.google.android.gms.maps.GoogleMap;

@RunWith(RobolectricTestRunner.class)
public class MediaTest
{
  /**
   * Starts the server before each test.
   */
  @Before
  public void setUp()
  {
    TestServer.start();
    UrlBuilder.loginString = ""; // logged out, whatever an earlier class left
  }

  @Test
  public void theImageViewerShowsThePictureWithItsControlsAndMenu() throws Exception
  {
    // The viewer loads its picture from the test server, so the web view's last URL is the value
    // start() returns plus the image path.
    final ImageViewerActivity a = open(ImageViewerActivity.class, "Image viewer");
    android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    assertEquals(TestServer.start() + "/img/viewer.png", shadowOf(web).getLastLoadedUrl());
    // A progress of 40 from the chrome client must read 4000 on the first determinate bar, a
    // hundredfold scale.
    new ViewerChromeClient(a).onProgressChanged(web, 40);
    assertEquals(4000, progressBar(a.getWindow().getDecorView()).getProgress());
    // Hiding the bar first lets the touch show that a tap on the picture brings the controls back.
    a.controls.bar.setVisibility(View.GONE);
    shadowOf(web).getOnTouchListener().onTouch(web, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals(View.VISIBLE, a.controls.bar.getVisibility());
    ((ViewGroup) a.controls.bar).getChildAt(1).performClick();
    final android.widget.ListView menu = (android.widget.ListView) a.controls.menu;
    assertEquals(View.VISIBLE, menu.getVisibility());
    // A ListView creates its row views only during layout, so it is measured and laid out at 480
    // by 800 before getChildAt() can return rows.
    menu.measure(0, 0);
    menu.layout(0, 0, 480, 800);
    assertEquals("Home", ((TextView) menu.getChildAt(0).findViewById(R.id.title)).getText());
    menu.getChildAt(0).performClick();
    Intent home = shadowOf(a).getNextStartedActivity();
    assertEquals(main.class.getName(), home.getComponent().getClassName());
    assertEquals("Download", ((TextView) menu.getChildAt(1).findViewById(R.id.title)).getText());
    // Download saves the sample to a file and reports its path in a toast, which the wait polls
    // for.
    menu.getChildAt(1).performClick();
    waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
    String saved = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    assertTrue(saved, saved.startsWith("Saved to ") && saved.endsWith("sample.wav"));
    // substring(9) drops the nine characters of "Saved to " and leaves the file path.
    assertEquals(8044, new java.io.File(saved.substring(9)).length());
    ((ViewGroup) a.controls.bar).getChildAt(0).performClick();
    // Clicking the bar's first child closes the viewer.
    assertTrue(a.isFinishing());
  }

  /**
   * Searches depth first for a TextView whose whole text equals text; a partial match or a tree
   * without one gives false.
   */
  static boolean shows(View v, String text)
  {
    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
      return true;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
      if (shows(((ViewGroup) v).getChildAt(i), text))
        return true;
    return false;
  }

  /**
   * Returns the first determinate ProgressBar in depth-first order, skipping indeterminate
   * spinners, or null when there is none; the viewer test reads this bar's progress.
   */
  static android.widget.ProgressBar progressBar(View v)
  {
    if (v instanceof android.widget.ProgressBar && !((android.widget.ProgressBar) v).isIndeterminate())
      return (android.widget.ProgressBar) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
    {
      android.widget.ProgressBar p = progressBar(((ViewGroup) v).getChildAt(i));
      if (p != null)
        return p;
    }
    return null;
  }

  @Test
  public void theAlbumShowsItsPictures() throws Exception
  {
    final AlbumActivity a = open(AlbumActivity.class, "Album");
    final LinearLayout pictures = (LinearLayout) ((ScrollView) a.container.getChildAt(0)).getChildAt(0);
    // The third picture counts as loaded only once its bitmap is no longer the activity's default
    // image.
    waitFor(() -> pictures.getChildCount() == 3
        && ((ImageView) pictures.getChildAt(2)).getDrawable() instanceof BitmapDrawable
        && ((BitmapDrawable) ((ImageView) pictures.getChildAt(2)).getDrawable()).getBitmap() != a.defaultImage);
    assertTrue(shows(a.getWindow().getDecorView(), "Trip"));
  }

  @Test
  public void theMediaPlayerPlaysPausesSeeksAndCloses() throws Exception
  {
    // Reads the first four bytes of the served sample, which a WAV file opens with "RIFF", before
    // the player is tested.
    InputStream in = new URL(TestServer.start() + "/media/sample.wav").openStream();
    byte[] head = new byte[4];
    assertEquals(4, in.read(head));
    assertEquals("RIFF", new String(head));
    // Every source reports a duration of 120000 ms, which is 2:00, and no preparation delay; the
    // time and progress values below follow from it.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
    final MediaPlayerActivity a = open(MediaPlayerActivity.class, "Media player");
    final MediaPlayer player = MediaPlayerActivity.getPlayer(a);
    waitFor(player::isPlaying);
    assertEquals("film", MediaPlayerActivity.getTitleView(a).getText());
    assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(a).getVisibility());
    // 30000 of 120000 ms is a quarter, so the label reads 0:30 / 2:00 and the bar 25.
    shadowOf(player).setCurrentPosition(30000);
    waitFor(() -> MediaPlayerActivity.getTimeView(a).getText().toString().equals("0:30 / 2:00"));
    assertEquals(25, MediaPlayerActivity.getProgressBar(a).getProgress());
    MediaPlayerActivity.getPlayPauseButton(a).performClick();
    assertFalse(player.isPlaying());
    MediaPlayerActivity.getPlayPauseButton(a).performClick();
    assertTrue(player.isPlaying());
    // Seeking to 50 percent of 120000 ms must move the player to 60000; idleMainLooper() runs
    // pending main-thread work before the position is read.
    MediaPlayerActivity.getProgressBar(a).setProgress(50);
    new MediaSeekListener(a).onProgressChanged(MediaPlayerActivity.getProgressBar(a), 50, true);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertEquals(60000, player.getCurrentPosition());
    ((ViewGroup) MediaPlayerActivity.getPlayPauseButton(a).getParent()).getChildAt(1).performClick();
    // Clicking the button beside play/pause closes the player.
    assertTrue(a.isFinishing());
  }

  @Test
  public void aMapCardShowsThePlaceAndDialsItsPhone() throws Exception
  {
    final MapCardActivity a = open(MapCardActivity.class, "Map card");
    // The card's fields fill after a load, so the wait is on the title.
    waitFor(() -> MapCardActivity.getTitleView(a).getText().length() > 0);
    assertEquals("Main Street Shop", MapCardActivity.getTitleView(a).getText());
    assertEquals("1 Main Street", MapCardActivity.getAddressView(a).getText());
    assertEquals("Open 9:00-18:00", MapCardActivity.getUnitView(a).getText());
    assertEquals("01012345678", MapCardActivity.getTelView(a).getText());
    MapCardActivity.getDialButton(a).performClick();
    Intent dial = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:01012345678", dial.getDataString());
  }

  @Test
  public void theListMapPausesAndRestores() throws Exception
  {
    CListMapView a = open(CListMapView.class, "List map");
    // A second controller from the same intent drives the lifecycle by hand: pause, then save
    // state and destroy, then rebuild from that state.
    ActivityController<CListMapView> c = Robolectric.buildActivity(CListMapView.class, a.getIntent()).setup();
    c.pause();
    assertTrue(CListMapView.getMapView().isPaused());
    Bundle state = new Bundle();
    c.saveInstanceState(state).stop().destroy();
    Robolectric.buildActivity(CListMapView.class, a.getIntent()).create(state).start().restoreInstanceState(state).resume();
    // The restored state carries the "mapview" flag, and the resumed map is no longer paused.
    assertTrue(CListMapView.getMapView().getRestoredState().getBoolean("mapview"));
    assertFalse(CListMapView.getMapView().isPaused());
  }

  @Test
  public void locateMeTurnsOnAndOffAndAsksForLocationWhenOff() throws Exception
  {
    LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    // With both providers off, turning locating on enables the my-location layer and compass and
    // sends the user to the location settings screen.
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    CListGMapView a = open(CListGMapView.class, "Google map");
    GoogleMap map = CListGMapView.getMap(a);
    CListGMapView.getLocateButton(a).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
    assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
    // A second click turns locating off again.
    CListGMapView.getLocateButton(a).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertFalse(map.isMyLocationEnabled() || CListGMapView.isLocating(a));

    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    CListGMapView.getLocateButton(a).performClick(); // no fix yet: tracking turns on, the camera stays
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertTrue(CListGMapView.isLocating(a));
    // This click turns tracking off, so the next click starts it again once a location is known.
    CListGMapView.getLocateButton(a).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(39.9);
    here.setLongitude(116.4);
    // With a known GPS location the next click centres the camera on it at zoom 14.
    shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    CListGMapView.getLocateButton(a).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertEquals(39.9, map.getCamera().target.latitude, 1e-9);
    assertEquals(14f, map.getCamera().zoom, 0);
  }

  @Test
  public void aShakeRunsTheShakeAction() throws Exception
  {
    SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    // The accelerometer is added before the screen opens so that the sensor exists when the shake
    // view is created.
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sm).addSensor(accelerometer);
    final BaseActivity a = open(BaseActivity.class, "Shake");
    assertTrue(a.container.getChildAt(0) instanceof CShakeView);
    // Each axis reads 30, far above the 9.8 of gravity, and the test expects this event to run the
    // shake action.
    shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
        .setValues(new float[] { 30, 30, 30 }).build());
    // The shake action starts AlbumActivity, and the view's second child shows the album's title.
    waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    assertEquals(AlbumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    assertEquals("A trip album", ((TextView) ((ViewGroup) a.container.getChildAt(0)).getChildAt(1)).getText());
  }
}

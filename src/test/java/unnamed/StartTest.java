/*
 * Tests the app's start flow against the test server under Robolectric. main loads its
 * configuration and home entries, entries open module pages, failed loads show a retry dialog, the
 * side menu refreshes, runs entries and closes, Home returns to main, and the PhoneGap advert
 * shows, closes and keeps its interval. The static helpers are shared with other tests: waitFor
 * idles the looper until a condition holds, texts and find walk the view tree, click clicks by
 * label, next drains started Intents until one for a given class appears, and dialog and items
 * read the latest alert.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.PhoneGap;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.main;
import cn.zhui.client3679244.view.ModulePageView;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
  @Before
  public void server()
  {
    // Run before each test so server_url points at the shared server again, even if another test
    // changed it.
    TestServer.start();
  }

  static void waitFor(BooleanSupplier done) throws InterruptedException
  {
    // Up to 400 rounds of 50 ms, about 20 s. The condition is checked before each idle, so one
    // that is already true ends after a single final idle.
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++)
    {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    // One last idle, then the assertion fails the test if the condition never held.
    ShadowLooper.idleMainLooper();
    assertTrue(done.getAsBoolean());
  }

  static List<String> texts(View v)
  {
    List<String> out = new ArrayList<String>();
    // A view that is not VISIBLE drops its whole subtree; empty texts are also left out.
    if (v.getVisibility() != View.VISIBLE)
      return out;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0)
      out.add(((TextView) v).getText().toString());
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
      out.addAll(texts(((ViewGroup) v).getChildAt(i)));
    return out;
  }

  /** Clicks the clickable view around the text. */
  static void click(View root, String text)
  {
    // The text must be present, because find returns null when no TextView matches.
    View v = find(root, text);
    // Climbs from the matching TextView to the nearest ancestor with a click listener, so a label
    // inside a clickable row clicks the row.
    while (!v.hasOnClickListeners())
      v = (View) v.getParent();
    v.performClick();
  }

  static View find(View v, String text)
  {
    // Matches the exact whole text, depth-first; the first match in child order wins.
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
      return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
    {
      View hit = find(((ViewGroup) v).getChildAt(i), text);
      if (hit != null)
        return hit;
    }
    return null;
  }

  static Intent next(Activity from, Class<?> page) throws InterruptedException
  {
    // A one-element array lets the lambda store the match.
    Intent[] found = new Intent[1];
    waitFor(() -> {
      // Each getNextStartedActivity consumes an Intent, so Intents for other classes are dropped
      // while searching; the loop stops at the first match.
      for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null;)
        if (i.getComponent().getClassName().equals(page.getName()))
          found[0] = i;
      return found[0] != null;
    });
    return found[0];
  }

  static main startMain() throws InterruptedException
  {
    main m = Robolectric.buildActivity(main.class).setup().get();
    // Returns only once main's config has been set.
    waitFor(() -> m.config != null);
    return m;
  }

  static AlertDialog dialog() throws InterruptedException
  {
    // Returns any non-progress alert; a test waiting for a second alert compares it with the
    // first, as the failed-load test does.
    waitFor(() -> TestServer.latestAlert() != null);
    return TestServer.latestAlert();
  }

  static List<String> items(AlertDialog d)
  {
    List<String> out = new ArrayList<String>();
    for (CharSequence c : shadowOf(d).getItems())
      out.add(c.toString());
    return out;
  }

  @Test
  public void theStartShowsTheHomeFromTheServer() throws Exception
  {
    main m = startMain();
    // Both titles come from the server's home entries, and no user is logged in at the start.
    assertTrue(texts(m.container).containsAll(Arrays.asList("Module page", "Broken page")));
    assertFalse(main.getUserInfo(m).loggedIn);
  }

  @Test
  public void aHomeEntryOpensItsModulePage() throws Exception
  {
    main m = startMain();
    click(m.container, "Module page");
    // The recorded Intent is turned into a real activity by hand, since Robolectric records
    // launches without running them.
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, next(m, BaseActivity.class)).setup().get();
    ModulePageView view = (ModulePageView) page.container.getChildAt(0);
    // The module HTML goes to the WebView through loadDataWithBaseURL, so its arrival marks the
    // end of the load.
    waitFor(() -> shadowOf(ModulePageView.getWebView(view)).getLastLoadDataWithBaseURL() != null);
    assertTrue(shadowOf(ModulePageView.getWebView(view)).getLastLoadDataWithBaseURL().data.contains("Welcome"));
    assertTrue(texts(page.getWindow().getDecorView()).contains("Module page"));
    // Its actionitems: link runs its entry; the side menu's Refresh loads it again.
    android.webkit.WebView web = ModulePageView.getWebView(view);
    // Calling the WebViewClient directly acts as a tap on an actionitems:0 link, which runs the
    // page's entry 0.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actionitems:0");
    assertEquals("news", ((ActionItem) next(page, BaseActivity.class).getSerializableExtra("ActionItem")).sourceId);
    // The data object is kept so the wait can see Refresh replace it with a new one.
    Object before = ModulePageView.getModuleData(view);
    page.findViewById(R.id.menu_button).performClick();
    click(page.menuBar, "Refresh");
    waitFor(() -> ModulePageView.getModuleData(view) != before);
    click(m.container, "Welcome link"); // type 10: the module page its sourceId names
    // This entry carries the page itself as a ModulePage extra instead of an ActionItem.
    ModulePageInfo linked = (ModulePageInfo) next(m, BaseActivity.class).getSerializableExtra("ModulePage");
    assertTrue(linked.html.contains("Welcome"));
  }

  @Test
  public void aFailedLoadShowsTheServersMessageWithRetryAndClose() throws Exception
  {
    main m = startMain();
    click(m.container, "Broken page");
    // From main, a failed entry offers Retry and Cancel.
    AlertDialog d = dialog();
    assertEquals("Module not found", shadowOf(d).getTitle().toString());
    assertEquals(Arrays.asList("Retry", "Cancel"), items(d));

    // A bare BaseActivity hosting a ModulePageView that is loaded by hand shows the same server
    // message, with Close in place of Cancel.
    BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    ActionItem item = new ActionItem();
    item.requestUrl = "/app/Module";
    item.actionParam = "&id=missing";
    ModulePageView view = new ModulePageView(host);
    host.setPage(view);
    // The view is given the item directly; the id missing is answered with the Module not found
    // title.
    view.a(host, item, null);
    // Compared against d because that dialog stays in the shown list, and latestAlert would return
    // it until a newer one appears.
    waitFor(() -> TestServer.latestAlert() != d);
    AlertDialog failed = TestServer.latestAlert();
    assertEquals("Module not found", shadowOf(failed).getTitle().toString());
    assertEquals(Arrays.asList("Retry", "Close"), items(failed));
    // Retry is item 0; the reload fails the same way and shows a new alert.
    shadowOf(failed).clickOnItem(0);
    waitFor(() -> TestServer.latestAlert() != failed);
  }

  @Test
  public void theSideMenuRefreshesRunsEntriesAndCloses() throws Exception
  {
    main m = startMain();
    m.findViewById(R.id.menu_button).performClick();
    assertTrue(m.menuBar.isMenuShown());
    assertTrue(texts(m.menuBar).containsAll(Arrays.asList("Home", "Refresh", "Close", "Module page")));
    // Refresh is detected by config being replaced with a new object.
    Object before = m.config;
    click(m.menuBar, "Refresh");
    waitFor(() -> m.config != before);
    click(m.menuBar, "Module page");
    // Running an entry closes the menu before the page opens.
    assertFalse(m.menuBar.isMenuShown());
    // Consumes the Intent the entry started so it does not linger among the started activities.
    next(m, BaseActivity.class);
    m.findViewById(R.id.menu_button).performClick();
    click(m.menuBar, "Close");
    assertTrue(m.isFinishing());
  }

  @Test
  public void homeFromAnyScreenReturnsToTheStart() throws Exception
  {
    ActionItem item = new ActionItem();
    item.name = "Some page";
    // A page built from an Intent that never went through main.
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class,
        ActionDispatcher.pageIntent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class, item, null)).setup().get();
    page.findViewById(R.id.menu_button).performClick();
    click(page.menuBar, "Home");
    Intent home = shadowOf(page).getNextStartedActivity();
    assertEquals(main.class.getName(), home.getComponent().getClassName());
    // Exactly these two flags: CLEAR_TOP with SINGLE_TOP returns to an existing main instead of
    // stacking a new one.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    assertFalse(page.menuBar.isMenuShown());
    org.robolectric.android.controller.ActivityController<main> start = Robolectric.buildActivity(main.class).setup();
    waitFor(() -> start.get().config != null);
    // The menu is opened first so the assertion below shows that the returning Intent closed it.
    start.get().menuBar.toggle();
    start.newIntent(home); // the CLEAR_TOP|SINGLE_TOP return reaches the running start screen
    assertFalse(start.get().menuBar.isMenuShown());
  }

  static PhoneGap advert(main m, String url) throws InterruptedException
  {
    // The url extra is added to the Intent main started and chooses the page loaded after the
    // advert.
    PhoneGap g = Robolectric.buildActivity(PhoneGap.class, next(m, PhoneGap.class).putExtra("url", url)).setup().get();
    // Ready once the advert has stored LastAdvPopupDate in the login preferences, or once the
    // activity has finished without showing one.
    waitFor(() -> g.getSharedPreferences("login", Context.MODE_PRIVATE).contains("LastAdvPopupDate") || g.isFinishing());
    return g;
  }

  @Test
  public void theAdvertShowsThenATouchClosesItAndTheStartUrlLoads() throws Exception
  {
    PhoneGap g = advert(startMain(), "/app/start.html");
    assertEquals(View.VISIBLE, g.advLayout.getVisibility());
    assertNotNull(g.advImage.getDrawable());
    // A single ACTION_DOWN at (5, 5) on the advert layout closes it.
    g.advLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    assertEquals(View.GONE, g.advLayout.getVisibility());
    waitFor(() -> PhoneGap.getWebView(g) != null && shadowOf(PhoneGap.getWebView(g)).getLastLoadedUrl() != null);
    // The start url is relative and resolved against the server base that TestServer.start
    // returns.
    assertEquals(TestServer.start() + "/app/start.html", shadowOf(PhoneGap.getWebView(g)).getLastLoadedUrl());
    // Shown again, a tap on its picture runs its action.
    g.getSharedPreferences("login", Context.MODE_PRIVATE).edit().remove("LastAdvPopupDate").commit();
    PhoneGap again = advert(startMain(), "");
    ShadowLooper.idleMainLooper();
    ContentPagesTest.gesture(again, again.advImage);
    assertEquals("news", ((ActionItem) next(again, BaseActivity.class).getSerializableExtra("ActionItem")).sourceId);
  }

  @Test
  public void anAdvertWithNoPictureTypeLetsTheStartUrlLoad() throws Exception
  {
    Intent i = next(startMain(), PhoneGap.class);
    AdvConfig adv = (AdvConfig) i.getSerializableExtra("adv");
    adv.type = 2; // neither picture type: nothing to show
    PhoneGap g = Robolectric.buildActivity(PhoneGap.class, i.putExtra("adv", adv).putExtra("url", "/app/start.html")).setup().get();
    waitFor(() -> PhoneGap.getWebView(g) != null);
    assertEquals(TestServer.start() + "/app/start.html", shadowOf(PhoneGap.getWebView(g)).getLastLoadedUrl());
  }

  @Test
  @org.robolectric.annotation.Config(qualifiers = "w28dp-h400dp-mdpi")
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real bitmaps
  public void anAdvertPictureThatNeedsNoScalingShows() throws Exception
  {
    PhoneGap g = advert(startMain(), ""); // 60% of this 28 px wide screen is the 16 px picture's width
    android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) g.advImage.getDrawable()).getBitmap();
    assertEquals(16, picture.getWidth());
    assertFalse(picture.isRecycled());
  }

  @Test
  public void theAdvertFadesAfterItsDurationAndWaitsItsInterval() throws Exception
  {
    main m = startMain();
    PhoneGap g = advert(m, "");
    // Advancing the looper clock by the configured duration fires the fade-out without real
    // waiting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(m.config.adv.duration));
    assertEquals(View.GONE, g.advLayout.getVisibility());
    waitFor(g::isFinishing);
    PhoneGap again = advert(startMain(), "");
    // Started again within the interval, PhoneGap never builds the advert layout, so advLayout
    // stays null.
    assertNull(again.advLayout);
  }
}

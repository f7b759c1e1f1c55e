/*
 * Tests the feedback form built by ActionView, opened through the home screen against the stub
 * server. openFromHome starts home, taps an entry and builds the BaseActivity it started. It keeps
 * that activity's controller in the static form so a test can later save and recreate the screen.
 * The spinners are linked: choosing an entry in the first loads the second's catalog from the
 * server, so tests wait for the second spinner to fill. The find, texts, buttonNamed, alert and
 * openFromHome helpers are also used by DetailTest.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.FileListActivity;
import cn.zhui.client3679244.ImageViewDialogActivity;
import cn.zhui.client3679244.ImageViewerActivity;
import cn.zhui.client3679244.view.ActionView;

/** Forms: opened from the home entry, filled in, attached to and submitted against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest
{
  @Before
  public void server()
  {
    // Starts the stub server before each test.
    TestServer.start();
    UrlBuilder.loginString = ""; // logged out, whatever an earlier class left
  }

  /** Starts the app, taps the home entry and opens the page it starts. */
  static BaseActivity openFromHome(String entry, boolean serverDown) throws Exception
  {
    // Home loads first; only then does serverDown move server_url to a closed port, so the failure
    // hits the opened page alone.
    cn.zhui.client3679244.main home = StartTest.startMain();
    if (serverDown)
      System.setProperty("server_url", "http://127.0.0.1:1");
    StartTest.click(home.getWindow().getDecorView(), entry);
    // Robolectric records started activities but does not run them. The recorded Intent is
    // therefore built into a BaseActivity here and taken through create, start and resume.
    form = Robolectric.buildActivity(BaseActivity.class, StartTest.next(home, BaseActivity.class)).setup();
    return form.get();
  }

  /**
   * Walks the tree depth first, adding a view before its children in child order. Index 0 of the
   * result is therefore the first match in layout order.
   */
  static <T extends View> ArrayList<T> find(View v, Class<T> type, ArrayList<T> out)
  {
    if (type.isInstance(v))
      out.add(type.cast(v));
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
        find(((ViewGroup) v).getChildAt(i), type, out);
    return out;
  }

  static <T extends View> ArrayList<T> find(Activity a, Class<T> type)
  {
    return find(a.getWindow().getDecorView(), type, new ArrayList<T>());
  }

  /** The screen's title, then the texts its page shows. */
  static String texts(BaseActivity a)
  {
    View menu = a.findViewById(cn.zhui.client3679244.R.id.menu_button);
    // The title is the second child of the menu button's parent. Then every visible TextView in
    // the page container follows in tree order, each ended by '|'. EditTexts and Buttons are
    // TextViews too, so an empty field adds an empty entry such as "||".
    StringBuilder b = new StringBuilder(((TextView) ((ViewGroup) menu.getParent()).getChildAt(1)).getText() + "|");
    for (TextView t : find(a.container, TextView.class, new ArrayList<TextView>()))
      if (t.getVisibility() == View.VISIBLE)
        b.append(t.getText()).append('|');
    return b.toString();
  }

  /**
   * Controller of the activity most recently opened by openFromHome.
   * inputIsKeptWhenTheScreenIsMadeAgainForAResult uses it to save state and destroy the screen.
   */
  static ActivityController<BaseActivity> form;

  /** Taps the form's home entry and opens the screen the load task starts. */
  static BaseActivity openForm() throws Exception
  {
    final BaseActivity a = openFromHome("Feedback form", false);
    // The form is ready once ActionView.isLoaded reports its definition loaded from the server.
    waitFor(() -> ActionView.isLoaded(view(a)));
    return a;
  }

  /** The latest alert shown, once one other than a loading spinner is up. */
  static AlertDialog alert() throws Exception
  {
    // ProgressDialog extends AlertDialog, so without the second check the loading spinner would
    // end the wait.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  static ActionView view(BaseActivity a)
  {
    return (ActionView) a.container.getChildAt(0);
  }

  static void choose(Spinner s, int position) throws Exception
  {
    s.setSelection(position);
    // The selection listener runs through the main looper. The pause and second idle let work it
    // started post its results back.
    ShadowLooper.idleMainLooper();
    Thread.sleep(100);
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void formOpensWithDependentCatalogsChecksAndCounter() throws Exception
  {
    BaseActivity a = openForm();
    assertTrue(texts(a).startsWith("Feedback|"));
    // A fresh form shows the topic labels, an empty comment field and the counter at 0/140.
    assertTrue(texts(a).contains("|Topics|Prices|Delivery|Service|Comment||0/140|"));
    ArrayList<Spinner> spinners = find(a, Spinner.class);
    choose(spinners.get(0), 1);
    // Entry 1 loads two cities starting with Hangzhou. Entry 2 replaces them with a list starting
    // with Nanjing.
    waitFor(() -> spinners.get(1).getAdapter().getCount() == 2);
    assertEquals("Hangzhou", spinners.get(1).getAdapter().getItem(0));
    choose(spinners.get(0), 2);
    waitFor(() -> "Nanjing".equals(spinners.get(1).getAdapter().getItem(0)));

    ArrayList<CheckBox> checks = find(a, CheckBox.class);
    checks.get(0).setChecked(true);
    checks.get(2).setChecked(true);
    checks.get(0).setChecked(false);
    // Checked values collect per field as comma-terminated text: checking boxes 0 and 2 and then
    // unchecking 0 leaves only "service,".
    assertEquals("service,", ActionView.getCheckedValues(view(a)).get(0).value);

    EditText comment = find(a, EditText.class).get(1);
    // 150 characters go in, but the field keeps 140, and the counter reads 140/140.
    comment.setText(new String(new char[150]).replace('\0', 'x'));
    assertEquals(140, comment.getText().length());
    assertTrue(texts(a).contains("|140/140|"));
  }

  @Test
  public void theCatalogLoadsOffTheScreensThreadWhileTheServerIsBusy() throws Exception
  {
    BaseActivity a = openForm();
    // The server answers only once this lock is released. If the catalog request ran on the
    // screen's thread, choose would block here and the test would hang.
    synchronized (TestServer.server.data()) // the server answers once the screen has taken the choice
    {
      choose(find(a, Spinner.class).get(0), 1);
    }
    waitFor(() -> find(a, Spinner.class).get(1).getCount() == 2);
  }

  @Test
  public void checkedValuesAreKeptWholeUnderTheirOwnField() throws Exception
  {
    ActionView v = view(openForm());
    // A field not on the form gets its own entry at index 1 of the checked values, after the
    // form's own field at 0.
    FieldItem extra = new FieldItem();
    extra.name = "extra";
    CheckedChangeListener listener = new CheckedChangeListener(v, extra);
    CheckBox box = new CheckBox(v.getContext());
    // "service" is a suffix of "aftersales-service". Unchecking must remove only the whole
    // "service," value, which leaves "aftersales-service,".
    for (String value : new String[] { "aftersales-service", "service" })
    {
      box.setTag(new CatalogOption());
      ((CatalogOption) box.getTag()).value = value;
      listener.onCheckedChanged(box, true);
    }
    StringPair pair = ActionView.getCheckedValues(v).get(1);
    assertEquals("extra", pair.key);
    assertEquals("aftersales-service,service,", pair.value);
    listener.onCheckedChanged(box, false);
    assertEquals("aftersales-service,", pair.value);
  }

  @Test
  public void refusedCatalogEntryShowsItsMessageAndTheFormStays() throws Exception
  {
    BaseActivity a = openForm();
    // Entry 3 is refused: the server's message appears as a toast, and the screen stays open with
    // the choice kept.
    choose(find(a, Spinner.class).get(0), 3);
    waitFor(() -> "Sorry, we do not serve this area yet".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(a.isFinishing());
    assertEquals(3, find(a, Spinner.class).get(0).getSelectedItemPosition());
  }

  @Test
  public void submitShowsTheRefusalWithItsActionsThenTheAnswer() throws Exception
  {
    final BaseActivity a = openForm();
    Button submit = null;
    for (Button b : find(a, Button.class))
      if ("Submit".equals(b.getText().toString()))
        submit = b;
    submit.performClick();
    AlertDialog refusal = alert();
    // Submitting an empty form gives a refusal titled with the missing fields, with two actions
    // offered in its list.
    assertEquals("Please fill in: Your name, Province, City", shadowOf(refusal).getTitle().toString());
    ListView choices = refusal.getListView();
    assertEquals("Contact support", choices.getAdapter().getItem(0).toString());
    assertEquals(2, choices.getAdapter().getCount());
    refusal.dismiss();

    find(a, EditText.class).get(0).setText("Mei");
    choose(find(a, Spinner.class).get(0), 1);
    waitFor(() -> find(a, Spinner.class).get(1).getCount() == 2);
    choose(find(a, Spinner.class).get(1), 1);
    // Checkbox 1 is the delivery topic, which the answer echoes as "topics=delivery,".
    find(a, CheckBox.class).get(1).setChecked(true);
    submit.performClick();
    waitFor(() -> texts(a).contains("Received as #"));
    assertTrue(texts(a).startsWith("Thank you|"));
    assertTrue(texts(a).contains("name=Mei, province=zj, city=nb"));
    assertTrue(texts(a).contains("topics=delivery,"));
    assertTrue(texts(a).contains("|See what others said|"));
    // The answer's button is expected to start a screen with action type 800 and "&from=feedback".
    buttonNamed(a, "See what others said").performClick();
    ActionItem opened = (ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem");
    assertEquals(800, opened.actionType);
    assertEquals("&from=feedback", opened.actionParam);
  }

  @Test
  public void cameraPhotoAndPickedFileAttachThenClear() throws Exception
  {
    BaseActivity a = openForm();
    ActionView v = view(a);
    // External storage must read as mounted for the camera path under
    // Android/data/<package>/files. A 4x4 JPEG is written there first for the screen to read.
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + a.getPackageName() + "/files/camera.jpg");
    photo.getParentFile().mkdirs();
    android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
    buttonNamed(a, "Camera").performClick();
    Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
    // The result carries no data intent, so the photo shown must come from the file written above.
    shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    assertNotNull(ActionView.getImageHolder(v).imageView.getDrawable());
    assertEquals(View.VISIBLE, ActionView.getImageHolder(v).removeButton.getVisibility());
    ActionView.getImageHolder(v).removeButton.performClick();
    // Removing keeps a BitmapDrawable but empties its bitmap, so the drawable itself is not null.
    assertNull(((android.graphics.drawable.BitmapDrawable) ActionView.getImageHolder(v).imageView.getDrawable()).getBitmap());

    File doc = new File(Environment.getExternalStorageDirectory(), "notes.txt");
    new FileOutputStream(doc).close();
    buttonNamed(a, "File").performClick();
    Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
    // The picker started by File is built from its Intent. Tapping notes.txt finishes it, and its
    // result code and intent are handed back to the form by hand.
    ActivityController<FileListActivity> files = Robolectric.buildActivity(FileListActivity.class, pick).setup();
    ListView list = find(files.get(), ListView.class).get(0);
    for (int i = 0; i < list.getAdapter().getCount(); i++)
      if ("notes.txt".equals(list.getAdapter().getItem(i)))
        shadowOf(list).performItemClick(i);
    assertTrue(files.get().isFinishing());
    shadowOf(a).receiveResult(pick, shadowOf(files.get()).getResultCode(), shadowOf(files.get()).getResultIntent());
    TextView preview = ActionView.getAttachmentPreview(v);
    assertEquals(View.VISIBLE, preview.getVisibility());
    assertTrue(preview.getText().toString().startsWith("notes.txt"));
    // An attached file shows its preview and hides the picker. Tapping the preview detaches the
    // file and swaps them back.
    assertEquals(View.GONE, ActionView.getAttachmentPicker(v).getVisibility());
    preview.performClick();
    assertEquals(View.GONE, preview.getVisibility());
    assertEquals(View.VISIBLE, ActionView.getAttachmentPicker(v).getVisibility());
  }

  static Button buttonNamed(Activity a, String name)
  {
    for (Button b : find(a, Button.class))
      if (name.equals(b.getText().toString()))
        return b;
    // The AssertionError carries the label, so a missing button fails the test and names what was
    // looked for.
    throw new AssertionError(name);
  }

  @Test
  public void fieldImageOpensInTheImageDialogThenTheViewer() throws Exception
  {
    BaseActivity a = openForm();
    ImageView sample = null;
    for (ImageView i : find(a, ImageView.class))
      if (i.hasOnClickListeners())
        sample = i;
    sample.performClick();
    Intent open = shadowOf(a).getNextStartedActivity();
    assertEquals(ImageViewDialogActivity.class.getName(), open.getComponent().getClassName());
    ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, open).setup().get();
    // The source id "sample" passes from the form to the dialog, and on to the viewer that the
    // dialog starts as it finishes.
    assertEquals("sample", ImageViewDialogActivity.getSourceId(dialog));
    find(dialog, ImageView.class).get(0).performClick();
    Intent viewer = shadowOf(dialog).getNextStartedActivity();
    assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals("sample", viewer.getStringExtra("SourceID"));
    assertTrue(dialog.isFinishing());
  }

  @Test
  public void inputIsKeptWhenTheScreenIsMadeAgainForAResult() throws Exception
  {
    BaseActivity a = openForm();
    find(a, EditText.class).get(0).setText("Mei");
    find(a, EditText.class).get(1).setText("Kept");
    choose(find(a, Spinner.class).get(0), 2);
    waitFor(() -> find(a, Spinner.class).get(1).getCount() == 2);
    choose(find(a, Spinner.class).get(1), 1);
    Bundle saved = new Bundle();
    // State is saved before the first activity is torn down. A new one is then built from the same
    // Intent and restored from that bundle.
    form.saveInstanceState(saved).pause().stop().destroy();
    final BaseActivity again = Robolectric.buildActivity(BaseActivity.class, a.getIntent()).setup(saved).get();
    waitFor(() -> ActionView.isLoaded(view(again)));
    assertEquals("Mei", find(again, EditText.class).get(0).getText().toString());
    assertEquals("Kept", find(again, EditText.class).get(1).getText().toString());
    // The city can only be selected again after its catalog reloads, hence the wait. The province
    // comes back as Jiangsu.
    waitFor(() -> "Suzhou".equals(find(again, Spinner.class).get(1).getSelectedItem()));
    assertEquals("Jiangsu", find(again, Spinner.class).get(0).getSelectedItem());
  }
}

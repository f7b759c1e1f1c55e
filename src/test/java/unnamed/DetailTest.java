/*
 * Tests the detail and person pages by opening their home entries through FormsTest.openFromHome.
 * Each test then reads the page's WebView HTML, its visible texts and the two list adapters of
 * WeiboDetailPageView. The stub server is started before each test, and server_url and the login
 * string are restored after it. This matters because some tests point requests at a closed port to
 * force a load error.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FormsTest.find;
import static unnamed.FormsTest.texts;
import static unnamed.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeiboDetailPageView;

/** Detail and person pages, opened from their home entries against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest
{
  /**
   * The base address returned by TestServer.start(), kept so that tests and cleanup can point
   * server_url back at the running server.
   */
  String base;

  @Before
  public void server()
  {
    base = TestServer.start();
  }

  @After
  public void back()
  {
    // Undoes any closed-port override and login left by the test, so the next one starts against
    // the live server logged out.
    System.setProperty("server_url", base);
    UrlBuilder.loginString = "";
  }

  /** Taps the home entry and opens the page it starts. */
  static BaseActivity open(String entry) throws Exception
  {
    return FormsTest.openFromHome(entry, false);
  }

  static BaseActivity open(String entry, boolean serverDown) throws Exception
  {
    // With serverDown true, server_url moves to a closed port after home has loaded, so only the
    // page's own first load fails.
    return FormsTest.openFromHome(entry, serverDown);
  }

  static WeiboDetailPageView page(BaseActivity a)
  {
    return (WeiboDetailPageView) a.container.getChildAt(0);
  }

  static String html(BaseActivity a)
  {
    // Gives the last HTML passed to loadDataWithBaseURL on the first WebView in the window, as
    // recorded by Robolectric's shadow.
    return shadowOf(find(a, WebView.class).get(0)).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void detailPageShowsItsHtmlAndPagesThroughBothLists() throws Exception
  {
    final BaseActivity a = open("Detail page");
    final WeiboDetailPageView.DetailAdapter first = WeiboDetailPageView.getDetailAdapterA(page(a));
    // The adapter holds only a loading placeholder until the first page arrives, hence the wait
    // for more than one item.
    waitFor(() -> first.getCount() > 1);
    assertTrue(html(a).contains("The first picking of the year"));
    assertTrue(texts(a).startsWith("Spring tea is in|"));
    assertEquals(6, first.getCount());
    // Five entries plus a trailing LoadingItem make 6. Clicking that item at position 5 loads the
    // next page, so the count reaches at least 7 and the tail is no longer a loader.
    assertTrue(first.items.get(5) instanceof LoadingItem);
    ListView list = WeiboDetailPageView.getListView(page(a));
    shadowOf(list).performItemClick(5);
    waitFor(() -> !(first.items.get(first.getCount() - 1) instanceof LoadingItem));
    assertTrue(first.getCount() >= 7);

    // The Reposts button swaps the same ListView over to the second adapter, which fills with 3
    // items.
    FormsTest.buttonNamed(a, "Reposts").performClick();
    final WeiboDetailPageView.DetailAdapter second = WeiboDetailPageView.getDetailAdapterB(page(a));
    waitFor(() -> second.getCount() == 3);
    assertSame(second, list.getAdapter());
    assertEquals("Repost 1", ((SearchItem) second.items.get(0)).text);
  }

  @Test
  public void personPageShowsItsHtml() throws Exception
  {
    final BaseActivity a = open("Person page");
    waitFor(() -> texts(a).startsWith("Li Ming|"));
    assertTrue(html(a).contains("Customer support"));
    // The person page hides the list's parent, so no comment list is shown.
    assertEquals(View.GONE, ((View) find(a, ListView.class).get(0).getParent()).getVisibility());
  }

  @Test
  public void failedLoadOffersRetryAndClose() throws Exception
  {
    BaseActivity a = open("Person page", true);
    FormsTest.alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // The negative button closes the page, and idling the looper runs the queued finish.
    ShadowLooper.idleMainLooper();
    assertTrue(a.isFinishing());

    // Clears the shadow's record of alerts, so alert() cannot return the dialog from the first
    // half.
    ShadowAlertDialog.reset();
    // Home must load from the live server before openFromHome moves to the closed port. A second
    // restore then lets the positive button, Retry, succeed.
    System.setProperty("server_url", base);
    final BaseActivity b = open("Detail page", true);
    AlertDialog error = FormsTest.alert();
    assertEquals("Loading error", shadowOf(error).getTitle().toString());
    System.setProperty("server_url", base);
    error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> texts(b).startsWith("Spring tea is in|"));
    assertTrue(html(b).contains("Spring tea"));
  }

  @Test
  public void removedPageShowsTheServersMessageWithRetry() throws Exception
  {
    open("Removed detail page");
    AlertDialog refusal = FormsTest.alert();
    assertEquals("This page no longer exists", shadowOf(refusal).getTitle().toString());
    assertEquals("Retry", refusal.getListView().getAdapter().getItem(0).toString());
    // Choosing Retry asks the server again, which refuses again and shows another alert.
    refusal.getListView().performItemClick(null, 0, 0); // Retry asks again: refused again
    waitFor(() -> TestServer.latestAlert() != refusal);
  }

  @Test
  public void messageFromTheInputBarGoesFirstInTheList() throws Exception
  {
    Activity any = Robolectric.buildActivity(Activity.class).get();
    // Logs in through the stub server and stores the login string under "loginstr" in the "login"
    // preferences. The sent message is expected to carry the name Demo from that login.
    String login = HttpClient.request(any, base + "/passport/UserLogin.json?u=demo&p=demo123", 0, false, false).json
        .getString("loginString");
    any.getSharedPreferences("login", Activity.MODE_PRIVATE).edit().putString("loginstr", login).commit();
    BaseActivity a = open("Detail page");
    final WeiboDetailPageView.DetailAdapter first = WeiboDetailPageView.getDetailAdapterA(page(a));
    waitFor(() -> first.getCount() > 1);
    EditText input = find(a, EditText.class).get(0);
    input.setText("Lovely tea");
    FormsTest.buttonNamed(a, "Send").performClick();
    // A sent message is expected to go to the front of the first list, and the input is expected
    // to empty.
    waitFor(() -> first.items.get(0) instanceof SearchItem && "Lovely tea".equals(((SearchItem) first.items.get(0)).text));
    assertEquals("Demo", ((SearchItem) first.items.get(0)).name);
    assertEquals("", input.getText().toString());
  }

  @Test
  @Config(qualifiers = "h200dp")
  public void backToTopScrollsUp() throws Exception
  {
    final BaseActivity a = open("Detail page");
    waitFor(() -> WeiboDetailPageView.getDetailAdapterA(page(a)).getCount() > 1);
    ScrollView scroll = find(a, ScrollView.class).get(0);
    scroll.scrollTo(0, 100000);
    int bottom = scroll.getScrollY();
    assertTrue(bottom > 0);
    FormsTest.buttonNamed(a, "Back to top").performClick();
    // The button starts an animated scroll: nothing moves at once, one looper idle gives a
    // position in between, and running the delayed tasks finishes at 0.
    assertEquals(bottom, scroll.getScrollY());
    ShadowLooper.idleMainLooper(); // one step of the animation
    assertTrue(scroll.getScrollY() > 0 && scroll.getScrollY() < bottom);
    ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    assertEquals(0, scroll.getScrollY());
  }
}

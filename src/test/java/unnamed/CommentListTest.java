/*
 * Robolectric tests on the comment list view cover paging, the only-mine filter, posting and
 * replying, likes, deletion with its empty hint, and the commenter's avatar link. Pages open
 * through ShopTestSupport, and list waits until the ListView has at least the asked number of
 * child rows and the view shows some text. Login lives in the static UrlBuilder.loginString, which
 * the @After method clears so each test starts logged out.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ShopTestSupport.*;

import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopCommentListView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CommentListTest
{
  @After
  public void logout()
  {
    // Without this reset a later test, or another class, would run as the last user logged in.
    UrlBuilder.loginString = "";
  }

  private static WeShopCommentListView list(BaseActivity a, final int rows)
  {
    final WeShopCommentListView v = (WeShopCommentListView) a.container.getChildAt(0);
    // With rows 0, as for an empty list, only the shown text is waited for.
    waitFor(() -> WeShopCommentListView.getListView(v).getChildCount() >= rows && !texts(v).isEmpty());
    return v;
  }

  private static void send(WeShopCommentListView v, String text)
  {
    WeShopCommentListView.getCommentInput(v).setText(text);
    // The send button is found by its label, so the typed text is posted just as a user tap would.
    byText(v, "Send").performClick();
  }

  @Test
  public void commentsLoadTwentyToAPageAndOnlyMineFilters() throws Exception
  {
    WeShopCommentListView v = list(open(action(222, "&targetId=2&kind=1")), 1);
    final ListView lv = WeShopCommentListView.getListView(v);
    // The first page holds 20 comments; selecting row 19, the last, loads the next page, which
    // adds the 21st.
    waitFor(() -> lv.getAdapter().getCount() == 20);
    assertEquals(20, lv.getAdapter().getCount());
    lv.setSelection(19);
    waitFor(() -> lv.getAdapter().getCount() == 21);
    assertEquals(21, lv.getAdapter().getCount());
    // Logged out, no comment is mine: the task's hint shows, the spinner closes, the filter stays off.
    WeShopCommentListView.getFilterButton(v).performClick();
    waitFor(() -> !WeShopCommentListView.getProgressDialog(v).isShowing());
    assertEquals(v.getContext().getString(R.string.strNoCommentInPage), ShadowToast.getTextOfLatestToast());
    assertFalse(WeShopCommentListView.isOnlyMine(v));

    // Logs in only after the first page, so the second list opens as the demo user.
    login("demo", "demo123");
    final WeShopCommentListView mine = list(open(action(222, "&targetId=1&kind=1")), 2);
    WeShopCommentListView.getFilterButton(mine).performClick();
    // The filter's on state is read from the button drawable's resource id, polled because the
    // filter task runs off the UI thread.
    waitFor(() -> Shadows.shadowOf(WeShopCommentListView.getFilterButton(mine).getDrawable()).getCreatedFromResId()
        == R.drawable.me_comment_num_select);
    assertEquals("Lovely fresh taste.", WeShopCommentListView.getComments(mine).get(0).content);
    assertEquals(R.drawable.me_comment_num_select,
        Shadows.shadowOf(WeShopCommentListView.getFilterButton(mine).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void postingReplyingAndAnEmptyComment() throws Exception
  {
    login("demo", "demo123");
    final WeShopCommentListView v = list(open(action(1201, "&targetId=2&kind=2")), 2);
    final ListView lv = WeShopCommentListView.getListView(v);
    send(v, "Hello shop");
    waitFor(() -> WeShopCommentListView.getComments(v).get(0).content.equals("Hello shop"));
    assertEquals(3, lv.getAdapter().getCount());
    // Runs pending layout so the rows exist before row 1's reply control is clicked.
    ShadowLooper.idleMainLooper();
    lv.getChildAt(1).findViewById(R.id.i_00cf).performClick();
    assertEquals("@Lily:", WeShopCommentListView.getCommentInput(v).getText().toString());
    // The reply sets both the "@name:" prefix and the id of the user being answered, 2 here.
    assertEquals(2, WeShopCommentListView.getReplyUserId(v));
    send(v, "@Lily:Thanks");
    waitFor(() -> WeShopCommentListView.getComments(v).get(0).content.equals("@Lily:Thanks"));
    assertEquals("@Lily:Thanks", WeShopCommentListView.getComments(v).get(0).content);
    send(v, "  ");
    // Whitespace-only text counts as empty, so an alert shows and nothing is posted.
    assertEquals("Please write something first", Shadows.shadowOf(alert(null)).getMessage());
  }

  @Test
  public void likeCountsOneMoreAndDeletingTheLastShowsTheEmptyHint() throws Exception
  {
    login("demo", "demo123");
    BaseActivity a = open(action(222, "&targetId=1&kind=1"));
    final WeShopCommentListView v = list(a, 2);
    final ListView lv = WeShopCommentListView.getListView(v);
    final android.widget.TextView likes = (android.widget.TextView) lv.getChildAt(0).findViewById(R.id.i_025c);
    assertEquals("Likes 1", likes.getText().toString());
    // Without a network the like's spinner closes again at once.
    android.net.ConnectivityManager cm = (android.net.ConnectivityManager) a.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    android.net.NetworkInfo net = cm.getActiveNetworkInfo();
    // Keeps the active network info so it can be put back after the offline click.
    Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    lv.getChildAt(0).findViewById(R.id.i_025b).performClick();
    // Checked without polling: with no network the spinner must already be closed.
    assertFalse(WeShopCommentListView.getProgressDialog(v).isShowing());
    Shadows.shadowOf(cm).setActiveNetworkInfo(net);
    lv.getChildAt(0).findViewById(R.id.i_025b).performClick();
    waitFor(() -> likes.getText().toString().equals("Likes 2"));
    assertEquals("Likes 2", likes.getText().toString());

    // This target has no comments, so the list waits for zero rows and the empty view shows.
    final WeShopCommentListView mine = list(open(action(222, "&targetId=3&kind=1")), 0);
    final ListView ml = WeShopCommentListView.getListView(mine);
    assertEquals(View.VISIBLE, ml.getEmptyView().getVisibility());
    send(mine, "Mine only");
    waitFor(() -> ml.getChildCount() == 1);
    assertEquals(View.GONE, ml.getEmptyView().getVisibility());
    ml.getChildAt(0).findViewById(R.id.i_025a).performClick();
    // Up to 100 rounds of a 20 ms sleep plus 100 ms of looper time, ending early once the delete
    // has emptied the adapter.
    for (int i = 0; i < 100 && ml.getAdapter().getCount() > 0; i++)
    {
      Thread.sleep(20);
      Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    assertEquals(0, ml.getAdapter().getCount());
    assertEquals(View.VISIBLE, ml.getEmptyView().getVisibility());

    // A refresh (result 222) that finds the comment gone elsewhere empties the list and shows the hint.
    send(mine, "Mine again");
    waitFor(() -> ml.getChildCount() == 1);
    // Deletes through the API, away from the view, so only the refresh can notice.
    ApiClient.deleteComment(a, WeShopCommentListView.getComments(mine).get(0).commentId);
    // Request 60234 with result 222 makes the page refresh its comments.
    WeShopCommentListView.getActivity(mine).activityResultListener.onActivityResult(60234, 222, null);
    waitFor(() -> ml.getEmptyView().getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, ml.getEmptyView().getVisibility());
    assertEquals(0, ml.getAdapter().getCount());
  }

  @Test
  public void onlyMineRefillsTheListOnTheUiThreadAndAFailedPageClosesItsSpinner() throws Exception
  {
    login("demo", "demo123");
    WeShopCommentListView v = list(open(action(222, "&targetId=1&kind=1")), 2);
    // The filter button runs this task on a new thread; the rows change only when the UI thread runs.
    Thread filter = new Thread(new CommentListLoadTask(v));
    filter.start();
    // After join the thread has finished, yet the next line still sees 2 comments: the filtered
    // list is handed to the UI thread, and waitFor's looper idling applies it.
    filter.join();
    assertEquals(2, WeShopCommentListView.getComments(v).size());
    waitFor(() -> WeShopCommentListView.getComments(v).size() == 1);
    assertEquals(1, WeShopCommentListView.getListView(v).getAdapter().getCount());
    Thread refresh = new Thread(new CommentRefreshRunnable(v)); // as a result 222 runs it
    refresh.start();
    refresh.join();
    // The refresh thread's join alone leaves the count at 1, as the filter left it.
    assertEquals(1, WeShopCommentListView.getComments(v).size());

    // Target 999 does not exist, so the load fails with an alert; the filter then only toasts the
    // same message and closes its spinner.
    final WeShopCommentListView none = list(open(action(222, "&targetId=999&kind=1")), 0);
    assertEquals("Goods not found", Shadows.shadowOf(alert(null)).getMessage());
    WeShopCommentListView.getFilterButton(none).performClick();
    waitFor(() -> !WeShopCommentListView.getProgressDialog(none).isShowing());
    assertFalse(WeShopCommentListView.getProgressDialog(none).isShowing());
    assertEquals("Goods not found", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aCommentersAvatarOpensTheirPage()
  {
    // Runs logged out, as every test does until it logs in.
    BaseActivity a = open(action(1201, "&targetId=1&kind=2"));
    WeShopCommentListView v = list(a, 4);
    // Row 1's avatar starts type 200009 with that commenter's user id as the hpUid parameter.
    WeShopCommentListView.getListView(v).getChildAt(1).findViewById(R.id.i_0062).performClick();
    ActionItem user = started(a);
    assertEquals(200009, user.actionType);
    long uid = WeShopCommentListView.getComments(v).get(1).userId;
    assertTrue(uid > 0);
    assertEquals("&hpUid=" + uid, user.actionParam);
  }
}

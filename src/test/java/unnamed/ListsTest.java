/*
 * Drives the app's list screens under Robolectric against the local TestServer. Each screen opens
 * through open() with an ActionItem built by list(), and waitFor() polls until background loads
 * reach the adapter. Paging tests alternate scrollToEnd(), which fakes the scroll callback that
 * asks a list for its next page, with waits on the adapter count, and rowTitle() reads a row's
 * heading. The last two tests call ApiClient directly to check the server's paging answers without
 * any list view.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ContentPagesTest.open;
import static unnamed.ContentPagesTest.waitFor;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.XListView;
import cn.zhui.client3679244.view.CListFullView;
import cn.zhui.client3679244.view.CListGridImgTxtView;
import cn.zhui.client3679244.view.CListView;
import cn.zhui.client3679244.view.ContentShowView;
import cn.zhui.client3679244.view.MListView;

@RunWith(RobolectricTestRunner.class)
public class ListsTest
{
  /**
   * Starts the server before each test.
   */
  @Before
  public void server()
  {
    TestServer.start();
    UrlBuilder.loginString = ""; // logged out, whatever an earlier class left
  }

  /**
   * Builds the action that opens a list screen; url and param go into requestUrl and actionParam
   * unchanged. The type picks which view the activity shows, as each test's cast of container
   * child 0 confirms.
   */
  static ActionItem list(int type, String url, String param)
  {
    ActionItem item = new ActionItem();
    item.actionType = type;
    item.name = "List";
    item.requestUrl = url;
    item.actionParam = param;
    return item;
  }

  /**
   * Reports the last three rows of an n-row list as visible, with n rows in total; with n = 10
   * this says rows 7 to 9 of 10 are on screen. The adapter must already be set, or the count call
   * fails.
   */
  static void scrollToEnd(AbsListView list)
  {
    int n = list.getAdapter().getCount();
    shadowOf(list).getOnScrollListener().onScroll(list, n - 3, 3, n);
  }

  /**
   * Expects the row's second child to be a group whose first child is the title TextView; any
   * other layout throws a ClassCastException or NullPointerException.
   */
  static String rowTitle(View row)
  {
    return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0)).getText().toString();
  }

  @Test
  public void contentListPagesToTheEndAndRefreshes() throws Exception
  {
    BaseActivity a = open(list(600, "/list/Content", "&list=news"));
    final CListFullView v = (CListFullView) a.container.getChildAt(0);
    final ListView lv = CListFullView.getListView(v);
    // Page 1 holds 10 rows; the null check covers the time before the first load sets an adapter.
    waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 10);
    assertEquals("Market news", rowTitle(lv.getAdapter().getView(0, null, lv)));
    // A row opens its own page.
    lv.getAdapter().getView(1, null, lv).performClick();
    // Robolectric only records a started activity, so the page is built from the recorded intent
    // to see what the click opened.
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    ContentShowView content = (ContentShowView) page.container.getChildAt(0);
    waitFor(() -> ContentPagesTest.html(content.webView).contains("What is new at the library."));
    // Each scroll to the end fetches one more page: 10 rows become 20, then 25, so page 3 holds
    // the last 5 rows with a footer item as row 24.
    scrollToEnd(lv);
    waitFor(() -> lv.getAdapter().getCount() == 20);
    scrollToEnd(lv);
    waitFor(() -> lv.getAdapter().getCount() == 25);
    assertTrue(lv.getAdapter().getItem(24) instanceof ContentFooterItem);
    // A scroll past the last page starts no load and leaves the page counter at 3.
    scrollToEnd(lv);
    assertFalse(CListFullView.isLoading(v));
    assertEquals(3, CListFullView.getPage(v));
    // The side menu's refresh starts again at page 1.
    cn.zhui.client3679244.view.BaseMenuBar.getRefreshCallback(a.menuBar).onRefresh();
    waitFor(() -> !CListFullView.isLoading(v) && lv.getAdapter().getCount() == 10);
  }

  @Test
  public void feedListShowsPostsAndRetriesAfterAFailure() throws Exception
  {
    BaseActivity a = open(list(600, "/list/Content", "&list=feed"));
    final ListView lv = CListFullView.getListView((CListFullView) a.container.getChildAt(0));
    // The feed uses its own adapter type, so the wait checks the class as well as the count.
    waitFor(() -> lv.getAdapter() instanceof FeedListAdapter && lv.getAdapter().getCount() == 10);
    assertEquals("Ann  5 min ago", rowTitle(lv.getAdapter().getView(0, null, lv)));
    // A list the server does not know ends with a one-row text adapter and a dialog whose first
    // item is Retry.
    BaseActivity b = open(list(600, "/list/Content", "&list=none"));
    final ListView failed = CListFullView.getListView((CListFullView) b.container.getChildAt(0));
    waitFor(() -> failed.getAdapter() instanceof TextListAdapter);
    assertEquals("List not found", ((TextView) failed.getAdapter().getView(0, null, failed)).getText().toString());
    AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Retry", refused.getListView().getAdapter().getItem(0).toString());
    shadowOf(refused).clickOnItem(0);
    waitFor(() -> ShadowDialog.getLatestDialog() != refused); // asked again, refused again
  }

  @Test
  public void gridLoadsMorePages() throws Exception
  {
    BaseActivity a = open(list(601, "/list/Content", "&list=gallery"));
    final GridView grid = (GridView) ((ViewGroup) a.container.getChildAt(0)).getChildAt(0);
    // The grid's first page has 15 cells.
    waitFor(() -> grid.getAdapter().getCount() == 15);
    // A next page that fails (the server down) is asked for again once the server is back.
    System.setProperty("server_url", "http://127.0.0.1:1");
    scrollToEnd(grid);
    waitFor(() -> TestServer.latestAlert() != null);
    // With the test server started again the second scroll fetches the page that failed, and 15 +
    // 15 gives 30 cells.
    TestServer.start();
    scrollToEnd(grid);
    waitFor(() -> grid.getAdapter().getCount() == 30);
    // Page 2 is the last, so this scroll leaves the page counter at 2.
    scrollToEnd(grid);
    assertEquals(2, CListGridImgTxtView.getPage((CListGridImgTxtView) a.container.getChildAt(0)));
  }

  @Test
  public void productListOpensARowAndItsFooterLoadsMore() throws Exception
  {
    BaseActivity a = open(list(602, "", ""));
    MListView v = (MListView) a.container.getChildAt(0);
    final XListView lv = MListView.getListView(v);
    waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 21);
    View row = lv.getAdapter().getView(0, null, lv);
    assertEquals("Dragon Well tea", ((TextView) row.findViewById(R.id.nativeitemlist_item_title)).getText().toString());
    assertEquals("¥20.00", ((TextView) row.findViewById(R.id.nativeitemlist_item_price)).getText().toString());
    row.performClick(); // opens its goods
    ActionItem goods = (ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem");
    assertEquals(1101, goods.actionType);
    assertEquals("&itemId=1", goods.actionParam);
    // The footer loads page 2 of 2; then all are in.
    shadowOf(lv).getFooterViews().get(0).performClick();
    waitFor(() -> lv.getAdapter().getCount() == 26);
    assertTrue(lv.isLastPage);
    assertEquals(2, MListView.getCurrentPage(v));
  }

  @Test
  public void removingTheLastRowShowsTheEmptyHint() throws Exception
  {
    BaseActivity a = open(list(603, "/list/Saved", ""));
    final CListView v = (CListView) a.container.getChildAt(0);
    final ListView lv = CListView.getContentLayout(v);
    waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
    // Removes row 0 twice through its second child, the remove button. n copies left because the
    // lambda needs an effectively final value, and each wait holds until the count drops to 1,
    // then to 0.
    for (int left = 1; left >= 0; left--)
    {
      final int n = left;
      ((Button) ((ViewGroup) lv.getAdapter().getView(0, null, lv)).getChildAt(1)).performClick();
      waitFor(() -> CListView.getListAdapter(v).getCount() == n);
    }
    // With no rows left the empty layout shows, along with its hint text.
    assertEquals(View.VISIBLE, CListView.getEmptyLayout(v).getVisibility());
    assertEquals("No items.", ((TextView) v.findViewById(R.id.combotv_hint_textview)).getText().toString());
  }

  @Test
  public void serverPagesListsAndRefusesPagesPastTheEnd() throws Exception
  {
    BaseActivity a = open(list(0, "", ""));
    // The fourth argument is the page: page 5 of 5 holds 4 items, and page 6 lies past the end and
    // comes back with success false.
    ContentListResult last = ApiClient.loadList(a, "/list/Content", "", 5, 5, "&list=news");
    assertEquals(5, last.pageCount);
    assertEquals(4, last.contentItems.size());
    assertEquals("Forest news", last.contentItems.get(1).title);
    assertFalse(ApiClient.loadList(a, "/list/Content", "", 6, 5, "&list=news").status.success);
    // The item list has 2 pages, and page 2 holds 5 items.
    ItemListResult items = ApiClient.loadItemList(a, "", 2, 20);
    assertEquals(2, items.paging.pageCount);
    assertEquals(5, items.items.size());
  }

  @Test
  public void originalContentComesAsOnePage() throws Exception
  {
    BaseActivity a = open(list(0, "", ""));
    ContentAction action = new ContentAction();
    // Content shown in one piece reports a single page whose HTML holds both entries, plus the
    // action group sent with it.
    ContentShowInfo info = ApiClient.loadContentShow(a, "news", 1, "", "", 1, 1, "", "0", 480, action, false);
    assertEquals(1, info.pageCount);
    assertTrue(info.html.contains("Market day") && info.html.contains("Weather"));
    assertEquals("About", info.actionGroup.actions.get(0).name);
  }
}

/*
 * Exercises the nearby shops list, a shop's detail page and the friend posts screen through the
 * ShopTestSupport helpers, opening each screen with action() and open(). nearby() waits for the
 * first rows. waitForShops() waits until loading has stopped and the adapter holds the expected
 * count, so no check sees a half-finished reload. The text that texts() returns is matched as
 * pieces that each end in "|".
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ShopTestSupport.*;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.component.LayoutImageView;
import cn.zhui.client3679244.view.WeShopAroundDetailView;
import cn.zhui.client3679244.view.WeShopAroundView;
import cn.zhui.client3679244.view.WeShopFriendDynamicView;

@RunWith(RobolectricTestRunner.class)
public class NearbyShopsTest
{
  /**
   * Returns the list screen once at least one row is laid out.
   */
  private static WeShopAroundView nearby(BaseActivity a)
  {
    final WeShopAroundView v = (WeShopAroundView) a.container.getChildAt(0);
    waitFor(() -> WeShopAroundView.getListView(v).getChildCount() > 0);
    return v;
  }

  private static void waitForShops(final WeShopAroundView v, final int n)
  {
    // Both conditions are needed: the count alone can match the old list before a reload has
    // started.
    waitFor(() -> !WeShopAroundView.isLoading(v) && WeShopAroundView.getListView(v).getAdapter().getCount() == n);
  }

  @Test
  public void firstDistrictTenToAPageThenAnotherAreaAndKeywordSearch()
  {
    // Page 1 of the first area holds 10 shops; the first row shows the discount mark and opening
    // hours.
    BaseActivity a = open(action(1301, ""));
    final WeShopAroundView v = nearby(a);
    assertTrue(title(a).contains("Nearby: Downtown|"));
    assertEquals("Downtown", WeShopAroundView.getAreaLabel(v).getText().toString());
    assertEquals(10, WeShopAroundView.getListView(v).getAdapter().getCount());
    assertTrue(texts(WeShopAroundView.getListView(v)).startsWith("Harbour Tea Bar|折|营业时间: 9:00-21:00|150 m|"));

    WeShopAroundView.getAreaLabel(v).performClick();
    assertTrue(WeShopAroundView.getCategoryPopup().isShowing());
    ListView areas = (ListView) WeShopAroundView.getCategoryPopup().getContentView();
    // Picking the second area reloads the list with its single shop.
    areas.performItemClick(areas.getAdapter().getView(1, null, areas), 1, 1);
    waitForShops(v, 1);
    assertEquals("Riverside", WeShopAroundView.getAreaLabel(v).getText().toString());
    assertEquals("River Teahouse", WeShopAroundView.getShops(v).get(0).name);

    // Position 0 goes back to the first area and its 10 shops.
    areas.performItemClick(null, 0, 0);
    waitForShops(v, 10);
    WeShopAroundView.getSearchInput(v).setText("harbour");
    // 3 is EditorInfo.IME_ACTION_SEARCH, so this runs the keyword search.
    WeShopAroundView.getSearchInput(v).onEditorAction(3);
    waitForShops(v, 1);
    assertEquals("Harbour Tea Bar", WeShopAroundView.getShops(v).get(0).name);
    // Clearing the text restores the full list without another search action.
    WeShopAroundView.getSearchInput(v).setText("");
    waitForShops(v, 10);
    assertEquals(10, WeShopAroundView.getShops(v).size());
  }

  @Test
  public void scrollingLoadsTheNextPage()
  {
    final WeShopAroundView v = nearby(open(action(1301, "")));
    ListView list = WeShopAroundView.getListView(v);
    // Selecting row 9, the last of page 1, makes the list ask for page 2, which adds 2 shops for
    // 12.
    list.setSelection(9);
    waitForShops(v, 12);
    assertEquals(12, list.getAdapter().getCount());
    assertEquals(2, WeShopAroundView.getCurrentPage(v));
    // A page's shops join the list through the UI thread's queue (run here, on that thread).
    new AroundShopsLoadTask(v).run();
    assertEquals(12, WeShopAroundView.getShops(v).size());
  }

  @Test
  public void aRecycledRowShowsTheDiscountAndFailedOrOfflineLoadsEndCleanly()
  {
    BaseActivity a = open(action(1301, ""));
    final WeShopAroundView v = nearby(a);
    final ListView list = WeShopAroundView.getListView(v);
    // Row 1's view is passed in as the recycled view for row 0, and it must still show row 0's
    // name and discount mark.
    assertTrue(texts(list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list)).startsWith("Harbour Tea Bar|折|"));
    // The search goes to a port with nothing listening, so it fails; the list empties and loading
    // ends.
    System.setProperty("server_url", "http://127.0.0.1:1");
    WeShopAroundView.getSearchInput(v).setText("harbour");
    WeShopAroundView.getSearchInput(v).onEditorAction(3);
    waitFor(() -> list.getChildCount() == 0);
    TestServer.start();
    assertEquals(0, list.getChildCount());
    assertFalse(WeShopAroundView.isLoading(v));
    // With no active network, dispatching either action shows an alert instead of loading: 281
    // shows the hint title and 1301 the failure title.
    Shadows.shadowOf((android.net.ConnectivityManager) a.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    ActionDispatcher.dispatch(a, action(281, "&locId=1"), null);
    android.app.AlertDialog d = alert(null);
    assertEquals(a.getString(cn.zhui.client3679244.R.string.network_error_hint), Shadows.shadowOf(d).getTitle().toString());
    ActionDispatcher.dispatch(a, action(1301, ""), null);
    assertEquals(a.getString(cn.zhui.client3679244.R.string.action_network_failed), Shadows.shadowOf(alert(d)).getTitle().toString());
  }

  @Test
  public void aNearbyShopsDetailShowsAndDials()
  {
    BaseActivity a = open(action(1301, ""));
    WeShopAroundView v = nearby(a);
    ListView list = WeShopAroundView.getListView(v);
    // Tapping the first row opens that shop's detail page in a new activity, built here from the
    // recorded intent.
    list.performItemClick(list.getChildAt(0), 0, 0);
    BaseActivity d = org.robolectric.Robolectric.buildActivity(BaseActivity.class, next(a, BaseActivity.class)).setup().get();
    WeShopAroundDetailView detail = (WeShopAroundDetailView) d.container.getChildAt(0);
    waitFor(() -> texts(detail).contains("Harbour"));
    String shown = texts(detail);
    for (String s : new String[] { "Harbour Tea Bar|折|", "营业时间: 9:00-21:00|", "10 Main Street|", "A cosy tea corner.|", "555-0100|", "Card accepted|" })
      assertTrue(s, shown.contains(s));
    assertTrue(Shadows.shadowOf(WeShopAroundDetailView.getWebView(detail)).getLastLoadedUrl().endsWith("/img/harbour.png"));
    WeShopAroundDetailView.getPhoneView(detail).performClick();
    Intent dial = next(d, i -> Intent.ACTION_DIAL.equals(i.getAction()));
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:555-0100", dial.getDataString());
  }

  /**
   * Opens the friend posts screen and waits for its first row.
   */
  private static WeShopFriendDynamicView dynamics()
  {
    final WeShopFriendDynamicView v = (WeShopFriendDynamicView) open(action(1302, "")).container.getChildAt(0);
    waitFor(() -> v.getChildCount() > 0);
    return v;
  }

  @Test
  public void friendDynamicsShowTheFollowedUsersPostsWithImageGridsAndExtraText() throws Exception
  {
    login("newbuyer", "new123"); // follows Lily; buyer follows Lily and Demo
    assertEquals(1, dynamics().getAdapter().getCount());
    login("buyer", "buyer123");
    final WeShopFriendDynamicView v = dynamics();
    assertEquals(2, v.getAdapter().getCount());
    android.view.View first = v.getAdapter().getView(0, null, v), second = v.getAdapter().getView(1, null, v);
    assertTrue(texts(first).startsWith("Lily|10 min ago|New teapot!|Green Leaf Tea|"));
    // The first post has a grid of two pictures; the second has no grid at all.
    assertEquals(2, find(first, LayoutImageView.class).getChildCount());
    assertTrue(texts(second).contains("Sweet, nutty, a long finish.|"));
    assertNull(find(second, LayoutImageView.class));
    // Logs out so no later test starts with the buyer's login.
    UrlBuilder.loginString = "";
  }
}

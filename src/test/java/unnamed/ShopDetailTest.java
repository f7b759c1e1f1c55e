/*
 * Robolectric tests of the shop detail page, opened as action 1102 with shopId=1 through its
 * home-screen entry on a 400×1400 dp screen. page() waits until the view has both the shop detail
 * and the comment adapter. The tests then click views found by their text and read the action of
 * each screen started. They cover the picture carousel and collapsible panel, threads left by
 * refreshes, links to people, goods and the shop home, buying a SKU with a count, and comments.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ShopTestSupport.*;
import static android.os.AsyncTask.Status.FINISHED;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.LayoutImageView;
import cn.zhui.client3679244.view.WeShopDetailPageView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ShopDetailTest
{
  private static WeShopDetailPageView page(final BaseActivity a)
  {
    // The page is the container's first child. waitFor does not assert, so this returns even if
    // loading never finishes, and later checks fail instead.
    final WeShopDetailPageView v = (WeShopDetailPageView) a.container.getChildAt(0);
    waitFor(() -> WeShopDetailPageView.getShopDetail(v) != null && WeShopDetailPageView.getCommentAdapter(v) != null);
    return v;
  }

  @Test
  public void carouselScrollsAndPanelOpensAndCloses()
  {
    final WeShopDetailPageView v = page(open(action(1102, "&shopId=1")));
    // texts() puts "|" after every text, so "Green Leaf Tea|" matches the shop name as a whole
    // text.
    assertTrue(texts(v).contains("Green Leaf Tea|"));
    assertEquals(3, WeShopDetailPageView.getGallery(v).getAdapter().getCount());
    WeShopDetailPageView.getGallery(v).scrollNext();
    // The selection moves from 0 to 1 only after looper work, hence the wait.
    waitFor(() -> WeShopDetailPageView.getGallery(v).getSelectedItemPosition() == 1);
    assertEquals(1, WeShopDetailPageView.getGallery(v).getSelectedItemPosition());
    // A first click on Details expands the panel and a second collapses it. The expand view goes
    // INVISIBLE, which texts() skips because it reads only VISIBLE views.
    byText(v, "Details").performClick();
    waitFor(() -> !WeShopDetailPageView.isCollapsed(v));
    assertEquals(View.VISIBLE, WeShopDetailPageView.getExpandView(v).getVisibility());
    assertTrue(texts(v).contains("Loose-leaf teas"));
    byText(v, "Details").performClick();
    waitFor(() -> WeShopDetailPageView.isCollapsed(v));
    assertEquals(View.INVISIBLE, WeShopDetailPageView.getExpandView(v).getVisibility());
  }

  private static int pools()
  {
    // Counts live threads whose names start with "pool-", the naming used by the default thread
    // factory of Executors.
    int n = 0;
    for (Thread t : Thread.getAllStackTraces().keySet())
      n += t.getName().startsWith("pool-") ? 1 : 0;
    return n;
  }

  @Test
  public void refreshesLeaveNoThreadsBehindAndAnInterruptEndsTheCarousel() throws Exception
  {
    BaseActivity a = open(action(1102, "&shopId=1"));
    final WeShopDetailPageView v = page(a);
    final int before = pools();
    for (int i = 0; i < 3; i++)
    {
      // Each round opens the side menu, picks Refresh and waits until both the detail task and the
      // comments task are FINISHED before the next round.
      a.findViewById(R.id.menu_button).performClick();
      StartTest.click(a.menuBar, "Refresh");
      waitFor(() -> WeShopDetailPageView.getDetailTask(v).getStatus() == FINISHED && WeShopDetailPageView.getCommentsTask(v).getStatus() == FINISHED);
    }
    // Three refreshes must leave fewer than three extra pool threads. The wait gives idle threads
    // time to end first.
    waitFor(() -> pools() < before + 3);
    assertTrue(pools() < before + 3);
    Thread carousel = new Thread(new AutoScrollRunnable(v));
    // Daemon, so that if the runnable ignores the interrupt the thread cannot keep the test JVM
    // running.
    carousel.setDaemon(true);
    carousel.start();
    carousel.interrupt();
    // Waits up to 5 s. The thread must have ended, so AutoScrollRunnable has to stop when
    // interrupted.
    carousel.join(5000);
    assertFalse(carousel.isAlive());
  }

  @Test
  public void shopPeopleContactFeaturedAndFansOpenTheirPages() throws Exception
  {
    BaseActivity a = open(action(1102, "&shopId=1"));
    WeShopDetailPageView v = page(a);
    byText(v, "Pictures").performClick();
    Intent pictures = next(a, BaseActivity.class);
    BaseActivity p = Robolectric.buildActivity(BaseActivity.class, pictures).setup().get();
    // The first child of the Pictures page's LayoutImageView holds one view per picture, 3 for
    // this shop.
    assertEquals(3, ((ViewGroup) find(p.container, LayoutImageView.class).getChildAt(0)).getChildCount());
    byText(v, "Owner").performClick();
    // started() takes the next intent carrying an ActionItem and drops any earlier ones, so each
    // check sees the click just before it.
    assertEquals("&hpUid=1", started(a).actionParam);
    byText(v, "Manager").performClick();
    assertEquals("&hpUid=2", started(a).actionParam);
    byText(v, "Contact").performClick();
    assertEquals("&targetId=1&kind=2", started(a).actionParam);
    // Goods switches the tab, which puts the Oolong tea entry on screen for the next click.
    byText(v, "Goods").performClick();
    byText(v, "Oolong tea").performClick();
    assertEquals("&itemId=3", started(a).actionParam);
    byText(v, "Fans").performClick();
    // Fan cells are built from the GridView's adapter with a null convertView and parent.
    // Positions 1 and 2 lead to users 2 and 3.
    find(v, android.widget.GridView.class).getAdapter().getView(1, null, null).performClick();
    assertEquals("&hpUid=2", started(a).actionParam);
    find(v, android.widget.GridView.class).getAdapter().getView(2, null, null).performClick();
    assertEquals("&hpUid=3", started(a).actionParam);
    byText(v, "Green Leaf Tea").performClick();
    ActionItem home = started(a);
    assertEquals(200010, home.actionType);
    // Following needs a login. The toast confirms the follow request completed.
    login("buyer", "buyer123");
    byText(v, "Follow").performClick();
    waitFor(() -> "buyer follows Demo".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    assertEquals("buyer follows Demo", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    // loginString is static and shared by all tests in the process, so it is cleared on the way
    // out.
    UrlBuilder.loginString = "";
  }

  @Test
  public void buyCarriesTheSkuAndTheCount() throws Exception
  {
    BaseActivity a = open(action(1102, "&shopId=1"));
    final WeShopDetailPageView v = page(a);
    // The first Buy click only opens the panel. The second, after a SKU and count are chosen,
    // starts action 230.
    byText(v, "Buy").performClick();
    waitFor(() -> !WeShopDetailPageView.isCollapsed(v));
    byText(v, "100 g").performClick();
    WeShopDetailPageView.getCountPicker(v).setValue(2);
    byText(v, "Buy").performClick();
    ActionItem buy = started(a);
    assertEquals(230, buy.actionType);
    // "100 g" is SKU 12, and the count picker's 2 becomes BuyCount=2.
    assertEquals("&itemId=1&SkuID=12&BuyCount=2", buy.actionParam);
    login("buyer", "buyer123");
    // 230 with these parameters is not a home entry, so open() dispatches it from a plain
    // activity.
    final BaseActivity checkout = open(buy);
    waitFor(() -> OrderTestSupport.all(checkout).contains("Green Leaf Tea"));
    String shown = OrderTestSupport.all(checkout);
    // Sets SKU 12's cart count to 0 before asserting, so the reset runs even if the assert fails.
    OrderTestSupport.get("/weshop/order/WsCartUpdate", "SkuID=12&Count=0");
    UrlBuilder.loginString = "";
    // The checkout row shows name with SKU, unit price and the count 2.
    assertTrue(shown, shown.contains("Dragon Well tea 100 g|¥38.00|2|"));
  }

  @Test
  public void latestCommentsShowWithReplyProfileAndPosting() throws Exception
  {
    BaseActivity a = open(action(1102, "&shopId=1"));
    final WeShopDetailPageView v = page(a);
    final ListView list = WeShopDetailPageView.getCommentListView(v);
    // getChildCount counts rows attached to the list, so this waits until three comment rows are
    // laid out.
    waitFor(() -> list.getChildCount() == 3);
    assertTrue(texts(list).startsWith("Demo|today|Nice matcha.|"));
    assertTrue(texts(list).contains("Great teapots."));
    // Reply on the second row, Lily's comment, fills the input with "@Lily:".
    list.getChildAt(1).findViewById(R.id.reply_del_btn).performClick();
    assertEquals("@Lily:", WeShopDetailPageView.getCommentInput(v).getText().toString());
    list.getChildAt(1).findViewById(R.id.reply_avatar_view).performClick();
    assertEquals("&hpUid=2", started(a).actionParam);
    login("demo", "demo123");
    WeShopDetailPageView.getCommentInput(v).setText("@Lily:Thanks!");
    byText(v, "Send").performClick();
    waitFor(() -> texts(list).startsWith("Demo|just now|@Lily:Thanks!|"));
    assertTrue(texts(list).startsWith("Demo|just now|@Lily:Thanks!|"));
    // The new comment comes first marked "just now" while the count stays 3, so the list keeps
    // only the latest three.
    assertEquals(3, list.getAdapter().getCount());
    UrlBuilder.loginString = "";
  }
}

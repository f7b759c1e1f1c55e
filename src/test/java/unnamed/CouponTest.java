/*
 * Drives the coupon screen against the stub server, logged in as the demo account before each
 * test. Every screen is opened with action type 1800 plus extra query text, then its rows, dialogs
 * and toasts are read back through MyCouponActivity's static accessors. open waits for the first
 * load to settle, because the list fills in after the screen starts. draw taps whichever draw
 * button is on screen and submits a code through the dialog form. Some tests switch to another
 * account or point server_url at a closed port partway through.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3679244.MyCouponActivity;
import cn.zhui.client3679244.R;

@RunWith(RobolectricTestRunner.class)
public class CouponTest
{
  @Before
  public void login() throws Exception
  {
    WeShopTestSupport.login("demo", "demo123");
  }

  private MyCouponActivity open(String param) throws Exception
  {
    // The param is appended query text: "" gives the full list and "&ft=-2" gives the valid list.
    final MyCouponActivity a = WeShopTestSupport.open(MyCouponActivity.class, WeShopTestSupport.item(1800, param));
    // Either outcome ends the first load: an adapter means rows arrived, and a visible empty view
    // means the user has none.
    WeShopTestSupport.waitFor(() -> MyCouponActivity.getListView(a).getAdapter() != null
        || MyCouponActivity.getEmptyView(a).getVisibility() == View.VISIBLE);
    return a;
  }

  /** The row showing the coupon at index i (after the header). */
  private View row(MyCouponActivity a, int i)
  {
    ListAdapter adapter = MyCouponActivity.getListView(a).getAdapter();
    // No view is passed in for recycling, so the adapter inflates a fresh row that reflects only
    // coupon i.
    return adapter.getView(i + 1, null, MyCouponActivity.getListView(a));
  }

  @Test
  public void myCouponsComeTwentyToAPageWithSummaryRowsByType() throws Exception
  {
    final MyCouponActivity a = open("");
    CouponData first = MyCouponActivity.getCoupons(a).get(0);
    // Entry 0 is a summary with id 0 whose row starts "Shop coupons (" with a count. Detail rows
    // follow it, and row 3 is coupon C0100 with its dates and a Use button.
    assertEquals(0, first.id);
    assertTrue(WeShopTestSupport.texts(row(a, 0)).contains("Shop coupons ("));
    String detail = WeShopTestSupport.texts(row(a, 3));
    assertTrue(detail, detail.contains("C0100") && detail.contains("Valid from 2026-01-01 to 2026-12-31") && detail.contains("Use"));
    // The first page is not the last. startLoadMore fetches page 2, after which the list is marked
    // last and its footer goes away.
    assertFalse(MyCouponActivity.getListView(a).isLastPage);
    final int firstPage = MyCouponActivity.getCoupons(a).size();
    MyCouponActivity.getListView(a).startLoadMore();
    WeShopTestSupport.waitFor(() -> MyCouponActivity.getListView(a).isLastPage);
    // getCount includes the header, hence the minus 1 before comparing with the first page's size.
    WeShopTestSupport.waitFor(() -> MyCouponActivity.getListView(a).getAdapter().getCount() - 1 > firstPage);
    assertEquals(2, MyCouponActivity.getCurrentPage(a));
    WeShopTestSupport.waitFor(() -> !WeShopTestSupport.footerShows(MyCouponActivity.getListView(a)));
  }

  @Test
  public void theValidListLeavesOutExpiredCouponsAndAUserWithNoneDrawsTheFirst() throws Exception
  {
    // The valid list is expected to leave out coupon 103, which the test treats as expired.
    MyCouponActivity a = open("&ft=-2");
    assertEquals(View.VISIBLE, MyCouponActivity.getListView(a).getVisibility());
    for (CouponData c : MyCouponActivity.getValidCoupons(a))
      assertNotEquals(103, c.id);
    assertFalse(WeShopTestSupport.footerShows(MyCouponActivity.getListView(a)));
    // This account has no coupons, so the valid list shows its empty view and hides the list.
    WeShopTestSupport.login("newbie", "newbie1");
    a = open("&ft=-2");
    assertEquals(View.VISIBLE, MyCouponActivity.getEmptyView(a).getVisibility());
    assertEquals(View.GONE, MyCouponActivity.getListView(a).getVisibility());
    // Drawing a code from the full list shows a result dialog. Closing it is expected to reveal
    // the list with the new coupon at row 1.
    final MyCouponActivity mine = open("");
    draw(mine, "WELCOME10");
    WeShopTestSupport.waitFor(() -> WeShopTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Welcome coupon"));
    ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
    WeShopTestSupport.waitFor(() -> MyCouponActivity.getListView(mine).getVisibility() == View.VISIBLE);
    assertTrue(WeShopTestSupport.texts(row(mine, 1)).contains("WELCOME10"));
  }

  private void draw(MyCouponActivity a, String code)
  {
    View empty = MyCouponActivity.getEmptyView(a); // no coupons yet: its own button
    (empty.getVisibility() == View.VISIBLE ? ((ViewGroup) empty).getChildAt(1) : MyCouponActivity.getListView(a).getAdapter().getView(0, null, null)).performClick();
    ViewGroup box = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    // The draw form holds the code field at child 0 and the submit control at child 1.
    ViewGroup form = (ViewGroup) box.getChildAt(0);
    ((EditText) form.getChildAt(0)).setText(code);
    form.getChildAt(1).performClick();
  }

  @Test
  public void aGoodCodeAddsItsCouponAndAnUnknownOneShowsTheServersMessage() throws Exception
  {
    final MyCouponActivity a = open("");
    draw(a, "NOSUCH");
    // An unknown code is expected to produce a toast carrying the server's own message.
    WeShopTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("No coupon has the code NOSUCH", ShadowToast.getTextOfLatestToast());
    // The lowercase code is expected to be accepted, because the valid list read afterwards
    // contains WELCOME10.
    draw(a, "welcome10");
    WeShopTestSupport.waitFor(() -> WeShopTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Welcome coupon"));
    Dialog result = ShadowDialog.getLatestDialog();
    ((ViewGroup) ((ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
    assertFalse(result.isShowing());
    // The list is read from the server directly rather than from the screen, so the check covers
    // what the server stored.
    JSONArray valid = WeShopTestSupport.get("/weshop/coupon/wsusercouponlist", "ft=-2").json.getJSONArray("coupons");
    assertTrue(valid.toString().contains("WELCOME10"));
  }

  @Test
  public void aRecycledDetailRowShowsItsAmountAndADrawWithTheServerDownSaysSo() throws Exception
  {
    final MyCouponActivity a = open("");
    ListAdapter adapter = MyCouponActivity.getListView(a).getAdapter();
    View gift = row(a, 4); // type 2: no amount shown
    assertEquals(View.GONE, gift.findViewById(R.id.i_0155).getVisibility());
    // Handing the gift row back as convertView checks that a recycled row turns the amount view
    // back on for the type 1 coupon at position 4 (row 3).
    View shop = adapter.getView(4, gift, MyCouponActivity.getListView(a)); // type 1 in the same view
    assertEquals(View.VISIBLE, shop.findViewById(R.id.i_0155).getVisibility());
    // Nothing listens on port 1, so the draw request fails. The test expects the network_error
    // toast and the progress dialog dismissed.
    System.setProperty("server_url", "http://127.0.0.1:1");
    draw(a, "WELCOME10");
    WeShopTestSupport.waitFor(() -> a.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
  }

  @Test
  public void offeredCouponsAreAcceptedOrRejectedAndOthersUsedOrShown() throws Exception
  {
    final MyCouponActivity a = open("");
    // Coupon 301 is offered, and the negative button of its dialog rejects it. useCoupon on 300
    // follows.
    MyCouponActivity.showCouponDetail(a, 301);
    AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
    offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    MyCouponActivity.useCoupon(a, 300);
    WeShopTestSupport.waitFor(() -> {
      String all = WeShopTestSupport.get("/weshop/coupon/wsusercouponlist", "CurrentPage=1&PageSize=99").json.toString();
      // Page size 99 puts every coupon on one page. The wait ends once 301 is gone, 300 remains
      // and log 501 is no longer marked offered.
      return !all.contains("\"id\":301") && all.contains("\"id\":300") && !all.contains("\"logId\":501,\"offered\":true");
    });
    row(a, 3).findViewById(R.id.i_0158).performClick();
    assertEquals("Shop coupon 1", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    // The Use tap is expected to start a screen whose ActionItem carries "&shopId=1".
    row(a, 3).findViewById(R.id.i_0159).performClick(); // Use: the shop where it is spent
    WeShopTestSupport.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
    assertEquals("&shopId=1", ((ActionItem) Shadows.shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
  }

  @Test
  public void eachEntryOpensFromTheHomeScreen() throws Exception
  {
    cn.zhui.client3679244.main m = StartTest.startMain();
    String[] names = { "My coupons", "Valid coupons", "A user's homepage", "Shop user info", "Log in by phone", "Message history", "My orders" };
    // names and types are parallel: names[i] is the home entry's text and types[i] the action type
    // its item must carry.
    int[] types = { 1800, 1800, 200009, 1901, 1902, 1903, 200003 };
    for (int i = 0; i < names.length; i++)
    {
      StartTest.click(m.container, names[i]);
      // The first two entries open MyCouponActivity and the rest open BaseActivity. Only entry 2
      // is expected to carry the HomePage extra.
      android.content.Intent opened = StartTest.next(m, i < 2 ? MyCouponActivity.class : cn.zhui.client3679244.BaseActivity.class);
      assertEquals(names[i], types[i], ((ActionItem) opened.getSerializableExtra("ActionItem")).actionType);
      assertEquals(i == 2, opened.hasExtra("HomePage"));
    }
  }
}

/*
 * Robolectric tests drive the order-cart checkout view inside a BaseActivity: each logs in, seeds
 * the server cart or address, opens a page, then polls until its text, total or cart data settles
 * before clicking through counts, addresses, coupons and submit. The checkout and total helpers
 * read the activity container's first child as a WeShopOrderCartView, so every test depends on
 * that page layout. Server state carries over between tests, so homeAddressDefault resets the
 * default address, and several tests read orders or the cart back over the same API paths the app
 * calls.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.OrderTestSupport.*;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.WeShopPayActivity;
import cn.zhui.client3679244.component.MyRange;
import cn.zhui.client3679244.view.WeShopOrderCartView;

@RunWith(RobolectricTestRunner.class)
public class CartTest
{
  /**
   * Casts the container's first child; a ClassCastException here means the page that opened is not
   * the cart view.
   */
  private static WeShopOrderCartView checkout(BaseActivity a)
  {
    return (WeShopOrderCartView) a.container.getChildAt(0);
  }

  private static String total(BaseActivity a)
  {
    // Reads the total label through the view's static accessor; tests compare the whole string,
    // currency sign and two decimals included, such as "¥111.40".
    return WeShopOrderCartView.getTotalView(checkout(a)).getText().toString();
  }

  @Test
  public void theCartShowsGoodsByShopAndStepsCounts() throws Exception
  {
    login("buyer", "buyer123");
    cart(2, 1, 0);
    final BaseActivity page = open(1500, "");
    // The expected text lists the shop, the goods line and then the stepper's minus, count and
    // plus in view order, split by "|".
    until(() -> all(page).contains("Tea House|Green tea 250g  ¥38.00|-|2|+|Stock: "));
    // The count's parent is the stepper row; the child right after the count is the plus control,
    // so one click steps the count from 2 to 3.
    android.view.ViewGroup row = (android.view.ViewGroup) find(page, "2").getParent();
    row.getChildAt(row.indexOfChild(find(page, "2")) + 1).performClick();
    until(() -> all(page).contains("Green tea 250g  ¥38.00|-|3|+"));
    find(page, "Checkout").performClick();
    // Checkout must start type 230, the same page the other tests open directly.
    assertEquals(230, type(next(page)));
  }

  @Test
  public void buyShowsTheCheckoutWithFreightForTheDefaultAddress() throws Exception
  {
    login("buyer", "buyer123");
    homeAddressDefault();
    cart(2, 1, 0);
    final BaseActivity page = open(230, "&SkuID=3&BuyCount=1");
    // goods 2 x 38 + 12.50 + 9.90 = 98.40; freight to Hangzhou 5.00 (Tea House) + 8.00 (Paper Shop)
    until(() -> total(page).equals("¥111.40"));
    String shown = all(page);
    // The first shop's group is 2 x 38.00 + 12.50 = 88.50 over 3 pieces.
    assertTrue(shown, shown.contains("Green tea 250g|¥38.00|2|Tea cup|¥12.50|1|Tea House|3 pcs  |¥88.50"));
    assertTrue(shown, shown.contains("Receiver: Li Lei  Zhejiang Hangzhou Xihu 1 Lake Road|13800000001"));
    assertTrue(shown, shown.contains("Shipping to Hangzhou"));
    ((android.view.View) WeShopOrderCartView.getAddressHint(checkout(page)).getParent()).performClick();
    until(() -> Shadows.shadowOf(page).peekNextStartedActivityForResult() != null);
    assertEquals(210, type(Shadows.shadowOf(page).getNextStartedActivityForResult().intent));
    // A receiver in another city, id 999 and city 1102, is fed back as if the user had picked it.
    ReceiverInfo ningbo = new ReceiverInfo();
    ningbo.id = 999;
    ningbo.cityId = 1102;
    ningbo.fullAddress = "Zhejiang Ningbo Haishu 2 Pier";
    // Calls the page's result listener directly with request 60234 and result 10002, so no real
    // picker activity runs.
    page.activityResultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", ningbo));
    // the freight of the new city replaces the old: 10.00 + 8.00
    until(() -> total(page).equals("¥116.40"));
  }

  @Test
  public void countsCouponsNotesAndSubmitMakeTheOrders() throws Exception
  {
    login("buyer", "buyer123");
    homeAddressDefault();
    cart(2, 1, 1);
    final BaseActivity page = open(230, "");
    until(() -> total(page).equals("¥111.40"));
    EditText notebook = (EditText) ((android.view.ViewGroup) find(page, "Notebook").getParent()).getChildAt(2);
    notebook.setText("3");
    // Asserted without polling: typing the count recomputes the total at once, while the server
    // copy is written later, hence the poll that follows.
    assertEquals("¥131.20", total(page));
    until(() -> {
      try
      {
        // An exception from the fetch counts as "not yet" so the poll keeps trying instead of
        // failing.
        return get("/weshop/order/WsOrderCart", "").json.toString().contains("\"quantity\":3");
      }
      catch (Exception e)
      {
        return false;
      }
    });
    WeShopOrderCartView v = checkout(page);
    // Spend 100, save 10 (item 2) leaves Tea House's 88.50 as it is; the 5.00 coupon (item 1) comes off
    for (String[] pick : new String[][] { { "2", "¥131.20" }, { "1", "¥126.20" } })
    {
      // Opens the chooser for group 0 with that group's items and discounts; the order of picks
      // matters, since the second pick's total, 131.20 - 5.00 = 126.20, replaces the first's
      // choice.
      WeShopOrderCartView.showDiscountChooser(v, 0, (java.util.List) v.groupItems.get(0), (java.util.ArrayList) v.groupDiscounts.get(0));
      Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(pick[0]));
      assertEquals(pick[1], total(page));
    }
    // Fills the first shop's note field through the address tests' helper.
    AddressTest.setText(page, "Note to Tea House", "Gift wrap please");
    find(page, "Submit order").performClick();
    until(() -> Shadows.shadowOf(page).peekNextStartedActivityForResult() != null);
    Intent pay = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
    assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
    // After submit the page has set result code 10009.
    assertEquals(10009, Shadows.shadowOf(page).getResultCode());
    // The pay intent's TIDs extra names the new orders; the server must report them unpaid.
    String orders = get("/weshop/order/WsOrderPayCheck", "TIDs=" + pay.getStringExtra("TIDs")).json.toString();
    assertTrue(orders, orders.contains("\"paid\":false"));
    // The replace leaves "" only when groups prints as exactly "[]"; "[[]]" would still leave
    // "[]", so the cart must hold no groups at all.
    assertEquals("", get("/weshop/order/WsOrderCart", "").json.getJSONArray("groups").toString().replace("[]", ""));
  }

  @Test
  public void noAddressOffersAddAndNothingIsSent() throws Exception
  {
    // A buyer with no saved address, so the checkout has no receiver.
    login("newbuyer", "new123");
    cart(1, 0, 0);
    final BaseActivity page = open(230, "");
    // Waits for the cart data so the hint is read after the load, not before.
    until(() -> WeShopOrderCartView.getCartData(checkout(page)) != null);
    assertEquals("No address yet: add one", WeShopOrderCartView.getAddressHint(checkout(page)).getText().toString());
    find(page, "Submit order").performClick();
    // Submitting without a receiver shows this alert instead of ordering.
    assertEquals("请填写收货地址！", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    ((android.view.View) WeShopOrderCartView.getAddressHint(checkout(page)).getParent()).performClick();
    Intent add = next(page);
    assertEquals(211, type(add));
    // The add page is told this is the first address.
    assertTrue(add.getBooleanExtra("IsFirst", false));
    // Creates the address on the server as the add page would, marked default.
    int id = get("/weshop/user/WsReceiverAdd", "Province=11&City=1101&District=110102&postCode=1&address=3+Hill&receiverName=Zhao"
        + "&mobileNumber=2&IsDefault=true").json.getInt("id");
    ReceiverInfo saved = ApiClient.fetchDefaultAddress(page);
    // The fetched default must be the record just created, so the result handed back carries the
    // saved id.
    assertEquals(id, saved.id);
    // Result 10003 is the add page's answer; the page then reloads with the new receiver and its
    // freight.
    page.activityResultListener.onActivityResult(60234, 10003, new Intent().putExtra("ReceiverInfo", saved));
    until(() -> total(page).equals("¥43.00"));
    assertNotNull(WeShopOrderCartView.getCartData(checkout(page)).receiver);
  }

  @Test
  public void buyNowPicksACountWithinTheMaximumAndSubmits() throws Exception
  {
    login("buyer", "buyer123");
    final BaseActivity page = open(1502, "&SkuID=1");
    until(() -> all(page).contains("Total: ¥38.00"));
    find(page, "Change quantity").performClick();
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    MyRange range = findRange(dialog.getWindow().getDecorView());
    // Two clicks on child 2 step the count from 1 to 3, so that child is the increment control.
    range.getChildAt(2).performClick();
    range.getChildAt(2).performClick();
    assertEquals(3, range.getValue());
    // A typed 999 is clamped, so the field shows the range's maximum afterwards.
    MyRange.getEditText(range).setText("999");
    assertEquals(String.valueOf(MyRange.getMaximum(range)), MyRange.getEditText(range).getText().toString());
    MyRange.getEditText(range).setText("3");
    find(dialog.getWindow().getDecorView(), "OK").performClick();
    // 3 x 38 less 3.00 (3.00 off each full 2), and a gift worth 12.00 from 3 on
    until(() -> all(page).contains("Discount: 3.00|Gift worth: 12.00|Total: ¥111.00"));
    assertTrue(all(page).contains("Range: 3|Change quantity|Store promotions|5.00 coupon|Spend 100.00, save 10.00"));
    find(page, "Submit order").performClick();
    until(() -> Shadows.shadowOf(page).peekNextStartedActivityForResult() != null);
    Intent pay = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
    assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
    // The TIDs extra is used as the OID of the detail lookup; the payable there must equal the
    // 111.00 shown.
    String order = get("/weshop/order/WsOrderDetail", "OID=" + pay.getStringExtra("TIDs")).json.getJSONObject("summary").toString();
    assertTrue(order, order.contains("\"payable\":\"¥111.00\""));
  }

  @Test
  public void aCountRowShownAgainForAnotherItemWritesOnlyThatItem() throws Exception
  {
    login("buyer", "buyer123");
    cart(2, 1, 0);
    final BaseActivity page = open(230, "");
    until(() -> WeShopOrderCartView.getCartData(checkout(page)) != null);
    OrderCartAdapter rows = WeShopOrderCartView.getCartAdapter(checkout(page));
    // The list is the view's second child and is passed as the parent when building rows.
    android.view.ViewGroup list = (android.view.ViewGroup) checkout(page).getChildAt(1);
    // the tea's row, scrolled away, comes back showing the cup; a count typed there is the cup's
    android.view.View row = rows.getView(1, rows.getView(0, null, list), list);
    ((EditText) row.findViewById(cn.zhui.client3679244.R.id.i_02ab)).setText("4");
    assertEquals(2, ((CartItem) rows.getItem(0)).quantity);
    assertEquals(4, ((CartItem) rows.getItem(1)).quantity);
  }

  /** Li Lei's Hangzhou address (301) is the buyer's default again, whatever the address tests left. */
  private static void homeAddressDefault() throws Exception
  {
    get("/weshop/user/WsReceiverUpdate", "ID=301&Province=11&City=1101&District=110101&postCode=310000&address=1+Lake+Road"
        + "&receiverName=Li+Lei&mobileNumber=13800000001&IsDefault=true");
  }

  /**
   * Depth-first search from v that returns the first MyRange found, or null when the tree holds
   * none.
   */
  private static MyRange findRange(android.view.View v)
  {
    if (v instanceof MyRange)
      return (MyRange) v;
    if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
      {
        MyRange r = findRange(((android.view.ViewGroup) v).getChildAt(i));
        if (r != null)
          return r;
      }
    return null;
  }
}

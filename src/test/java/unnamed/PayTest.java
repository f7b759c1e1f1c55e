/*
 * Robolectric tests of the checkout pay screens. Each WeShopPayActivity test logs in as the buyer,
 * submits a one-notebook order straight to the server and opens the pay screen with the returned
 * order IDs and five pay types. Rows of the method list are tapped by building them from its
 * adapter. Outcomes are read from the latest AlertDialog, toasts, started intents and the
 * activity's result code. The web-pay test points the server_url property at a dead address to
 * check that an unreachable server leaves the order unpaid. The last test reaches PaylistActivity
 * through ActionDispatcher instead.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.OrderTestSupport.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3679244.PaylistActivity;
import cn.zhui.client3679244.WeShopPayActivity;

@RunWith(RobolectricTestRunner.class)
public class PayTest
{
  /** A fresh unpaid order of the buyer (one notebook) and its pay screen. */
  private static ActivityController<WeShopPayActivity> payScreen() throws Exception
  {
    login("buyer", "buyer123");
    // SKU 3 is the notebook in the cart helper's naming. The "tids" string is passed unchanged as
    // the screen's TIDs extra.
    String tids = get("/weshop/order/WsOrderSingleSubmit", "SkuID=3&BuyCount=1").json.getString("tids");
    // "1,2,3,4,5" gives five methods. The first test shows them as Alipay, UnionPay, Alipay (web),
    // Bank card (web) and UMS pay, which tap() reaches as rows 0 to 4.
    Intent in = new Intent(RuntimeEnvironment.getApplication(), WeShopPayActivity.class).putExtra("TIDs", tids)
        .putExtra("PayTypeList", "1,2,3,4,5");
    return Robolectric.buildActivity(WeShopPayActivity.class, in).setup();
  }

  private static ListView list(Activity a)
  {
    // Takes the second child of the content root's first child, so any change to the nesting of
    // the pay layout breaks every tap in this class.
    return (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
  }

  private static void tap(Activity a, int row)
  {
    ListView l = list(a);
    // The row is built anew with a null convertView and clicked directly. This runs the row's own
    // click listener, not the ListView's item-click path.
    l.getAdapter().getView(row, null, l).performClick();
  }

  private static String alert()
  {
    AlertDialog d = TestServer.latestAlert();
    // Returns "" when no dialog exists, so the until() lambdas can compare messages without a null
    // check.
    return d == null ? "" : String.valueOf(Shadows.shadowOf(d).getMessage());
  }

  private static void press()
  {
    // Throws if no dialog has shown yet. The drain lets whatever the click posts run before the
    // test goes on.
    TestServer.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
  }

  @Test
  public void theMethodsShowWithLogosAndTheSdkPaymentsEndUnpaid() throws Exception
  {
    final WeShopPayActivity pay = payScreen().get();
    assertTrue(all(pay).contains("Alipay|UnionPay|Alipay (web)|Bank card (web)|UMS pay|I have paid|Pay later"));
    // Row 4, UMS pay, must show its logo in the row's first child.
    android.view.ViewGroup row = (android.view.ViewGroup) list(pay).getAdapter().getView(4, null, list(pay));
    assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
    tap(pay, 0);
    until(() -> alert().equals("The payment was cancelled."));
    tap(pay, 1);
    until(() -> alert().equals("The payment plugin is not installed. Install it now?"));
    // Accepting the plugin-install prompt ends in a toast here instead of an install.
    press();
    assertEquals("The payment plug-in cannot be installed here.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void webPayIsCheckedWithTheServerWhichDecidesPaid() throws Exception
  {
    ActivityController<WeShopPayActivity> c = payScreen();
    final WeShopPayActivity pay = c.get();
    tap(pay, 2);
    // the web-pay link (an action of type 10 with the pay URL as its value) goes to the dispatcher
    until(() -> WeShopPayActivity.getPayResponse(pay) != null);
    // payData carries the web-pay URL with the order IDs appended as TIDs.
    assertTrue(WeShopPayActivity.getPayResponse(pay).payData.contains("/pay/WebPay.json?TIDs="));
    until(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
    Intent page = next(pay);
    assertEquals(501, type(page));
    assertTrue(((ActionItem) page.getSerializableExtra("ActionItem")).requestUrl.contains("/pay/WebPay.json?TIDs="));
    // Pausing and resuming stands in for coming back from the web page. The resume is what raises
    // the "Have you finished paying?" prompt asserted next.
    c.pause().resume();
    assertEquals("Have you finished paying? Check with the shop.", alert());
    press();
    until(() -> alert().equals("The order is not paid yet."));
    assertFalse(pay.isFinishing());
    // a check that cannot reach the server ends the same way
    System.setProperty("server_url", "http://127.0.0.1:1");
    find(pay, "I have paid").performClick();
    // The confirm dialog is remembered so that the wait ends only when a newer dialog replaces it,
    // not on the one already showing.
    final AlertDialog asked = TestServer.latestAlert();
    press();
    until(() -> TestServer.latestAlert() != asked);
    assertEquals("The order is not paid yet.", alert());
    TestServer.start();
    // Marks the order paid on the server side so the third check answers paid.
    stub.OrderHandlers.markPaid(WeShopPayActivity.getOrderId(pay));
    find(pay, "I have paid").performClick();
    press();
    until(() -> pay.isFinishing());
    // A paid exit gives result code 1 and starts the orders page, type 200003, with buyok true.
    assertEquals(1, Shadows.shadowOf(pay).getResultCode());
    Intent orders = next(pay);
    assertEquals(200003, type(orders));
    assertTrue(orders.getBooleanExtra("buyok", false));
  }

  @Test
  public void umsPayOffersTheAppDownloadWhichShowsProgressAndInstalls() throws Exception
  {
    final WeShopPayActivity pay = payScreen().get();
    tap(pay, 4);
    assertEquals("The UMS pay app is not installed. Download it now?", alert());
    press();
    until(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
    Intent install = next(pay);
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals(100, WeShopPayActivity.getDownloadDialog(pay).getProgress());
  }

  @Test
  public void payLaterLeavesTheOrderUnpaid() throws Exception
  {
    WeShopPayActivity pay = payScreen().get();
    find(pay, "Pay later").performClick();
    press();
    assertEquals(1, Shadows.shadowOf(pay).getResultCode());
    // The default of true means a missing buyok extra fails this assert. Only an explicit false
    // passes.
    assertFalse(next(pay).getBooleanExtra("buyok", true));
    // The server is asked directly, so the unpaid state is confirmed apart from what the screen
    // showed.
    assertTrue(get("/weshop/order/WsOrderPayCheck", "TIDs=" + WeShopPayActivity.getOrderIds(pay)).json.toString().contains("\"paid\":false"));
  }

  @Test
  public void theGenericPayListAsksPayGetForTheChosenMethod() throws Exception
  {
    login("buyer", "buyer123");
    // The plain Activity is only the dispatch source. Its next started intent is used to build
    // PaylistActivity.
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    ActionItem item = AddressTest.item(1600);
    item.actionId = 9;
    item.sourceId = "vip";
    // The result code asserted at the end equals this uiControl value, 7.
    item.uiControl = 7;
    ActionDispatcher.dispatch(home, item, null);
    final PaylistActivity pay = Robolectric.buildActivity(PaylistActivity.class, next(home)).setup().get();
    assertTrue(all(pay).contains("Alipay|UnionPay"));
    tap(pay, 0);
    until(() -> alert().equals("The payment was cancelled."));
    // After this call PaymentHelper answers paid, so a second tap on the same row finishes the
    // screen instead of showing the cancel alert.
    PaymentHelper.answerPaidForTest();
    tap(pay, 0);
    until(() -> pay.isFinishing());
    assertEquals(7, Shadows.shadowOf(pay).getResultCode());
  }
}

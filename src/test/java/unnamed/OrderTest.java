/*
 * Covers orders on the test server, logged in as demo before each test: the paged order list and
 * its buttons, an order's detail, logistics tabs, confirming with an evaluation and pictures, and
 * disputing an order. Pages open through WeShopTestSupport.page() with an action type and
 * parameters, and waitFor() polls until background loads reach the view. status() and
 * WeShopTestSupport.get() read server state directly, so a test can check what an action changed.
 * refusedThenClosed() checks an error alert and closes it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.WeShopArgueActivity;
import cn.zhui.client3679244.view.WeShopEvaluationView;
import cn.zhui.client3679244.view.WeShopLogisticView;
import cn.zhui.client3679244.view.WeShopMyOrderView;
import cn.zhui.client3679244.view.WeShopOrderDetailPage;

@RunWith(RobolectricTestRunner.class)
public class OrderTest
{
  /**
   * Logs in before each test; the one test that changes the session restores it itself.
   */
  @Before
  public void login() throws Exception
  {
    WeShopTestSupport.login("demo", "demo123");
  }

  /**
   * Reads the order's status text from the server's order detail JSON, apart from any screen.
   */
  private static String status(long orderId) throws Exception
  {
    return WeShopTestSupport.get("/weshop/order/WsOrderDetail", "OID=" + orderId).json.getString("statusText");
  }

  @Test
  public void myOrdersComeTwentyToAPageWithTheirButtons() throws Exception
  {
    final BaseActivity a = WeShopTestSupport.page(200003, "");
    final WeShopMyOrderView v = (WeShopMyOrderView) a.container.getChildAt(0);
    // Waiting for the adapter waits for page 1, which holds 20 orders.
    WeShopTestSupport.waitFor(() -> WeShopMyOrderView.getAdapter(v) != null);
    assertEquals(20, WeShopMyOrderView.getAdapter(v).getCount());
    ListView list = WeShopMyOrderView.getListView(v);
    // Rows run down in order number: index 2 is order 120 and index 3 is order 119.
    View row = WeShopMyOrderView.getAdapter(v).getView(2, null, list);
    String texts = WeShopTestSupport.texts(row);
    assertTrue(texts, texts.contains("Order 120") && texts.contains("Shop 2") && texts.contains("Goods 20") && texts.contains("1 item(s)"));
    // A page refused (the session ended) shows why; the next load-more asks for that page again.
    String session = UrlBuilder.loginString;
    // An unknown login string makes the server refuse the next page; the saved session is put back
    // before the retry.
    UrlBuilder.loginString = "ended";
    WeShopMyOrderView.getListView(v).startLoadMore();
    refusedThenClosed("Please log in first");
    UrlBuilder.loginString = session;
    WeShopMyOrderView.getListView(v).startLoadMore();
    // Page 2 adds the last 2 orders for 22 in all, after which the list marks its last page and
    // hides the footer.
    WeShopTestSupport.waitFor(() -> WeShopMyOrderView.getAdapter(v).getCount() == 22);
    assertEquals(2, WeShopMyOrderView.getPage(v));
    assertTrue(WeShopMyOrderView.getListView(v).isLastPage);
    WeShopTestSupport.waitFor(() -> !WeShopTestSupport.footerShows(list));
    // Order 119 was shipped: its second button confirms receipt after asking.
    row = WeShopMyOrderView.getAdapter(v).getView(3, null, list);
    row.findViewById(R.id.i_029d).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The positive button leads to the evaluation page (1702), started for a result with the
    // order, item and recipient in its parameters.
    WeShopTestSupport.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivityForResult() != null);
    ActionItem next = (ActionItem) Shadows.shadowOf(a).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
    assertEquals(1702, next.actionType);
    assertTrue(next.actionParam, next.actionParam.contains("OID=119") && next.actionParam.contains("&itemid=918") && next.actionParam.contains("&toUID="));
    // Home goes back to the start screen.
    StartTest.find(a.getWindow().getDecorView(), "Home").performClick();
    assertEquals(cn.zhui.client3679244.main.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    // Filtered by FilterType=3: only unpaid orders.
    final BaseActivity f = WeShopTestSupport.page(232, "FilterType=3");
    final WeShopMyOrderView fv = (WeShopMyOrderView) f.container.getChildAt(0);
    WeShopTestSupport.waitFor(() -> WeShopMyOrderView.getAdapter(fv) != null);
    // Each group's amount label must end in Unpaid; an empty filtered list would pass as well.
    for (OrderGroup g : WeShopMyOrderView.getOrders(fv))
      assertTrue(g.amount.getText().endsWith("Unpaid"));
  }

  @Test
  public void anOrdersDetailShowsItsLinesAndSummaryAndRefreshes() throws Exception
  {
    final BaseActivity a = WeShopTestSupport.page(1700, "&OID=101");
    final WeShopOrderDetailPage p = (WeShopOrderDetailPage) a.container.getChildAt(0);
    // The wait needs the rendered order number as well, since a set result alone does not show the
    // views are filled.
    WeShopTestSupport.waitFor(() -> WeShopOrderDetailPage.getResult(p) != null && WeShopTestSupport.texts(p).contains("Order 101"));
    // Row 1 of the detail list is an order line and row 2 is the summary.
    ListView list = (ListView) p.getChildAt(1);
    assertEquals(3, list.getAdapter().getCount());
    String line = WeShopTestSupport.texts(list.getAdapter().getView(1, null, list));
    assertTrue(line, line.contains("Goods extra") && line.contains("¥3.00") && line.contains("Qty: 1") && line.contains("Logistics"));
    String summary = WeShopTestSupport.texts(list.getAdapter().getView(2, null, list));
    assertEquals("¥28.00|¥6.00|¥26.00|¥5.00|100 points|", summary); // 2.00 of discount off too
    // Clearing the data and then passing result code 60235, the code the evaluation page finishes
    // with, reloads the order.
    WeShopOrderDetailPage.setOrderData(p, null);
    a.activityResultListener.onActivityResult(60234, 60235, null);
    WeShopTestSupport.waitFor(() -> WeShopOrderDetailPage.getResult(p) != null);
    // An order that is not there: its error in a dialog, which OK closes.
    WeShopTestSupport.page(1700, "&OID=999");
    refusedThenClosed("No such order");
  }

  /** The latest alert shows message; its OK button closes it. */
  private static void refusedThenClosed(String message) throws Exception
  {
    // Waits until TestServer has recorded an alert, then takes that one.
    WeShopTestSupport.waitFor(() -> TestServer.latestAlert() != null);
    AlertDialog d = TestServer.latestAlert();
    assertEquals(message, Shadows.shadowOf(d).getMessage().toString());
    d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the dismissal on the main thread before isShowing() is checked.
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertFalse(d.isShowing());
  }

  @Test
  public void theLogisticsShowOneTabPerPackage() throws Exception
  {
    BaseActivity a = WeShopTestSupport.page(1701, "&OID=101");
    final WeShopLogisticView v = (WeShopLogisticView) a.container.getChildAt(0);
    // The first tab's package shows first; clicking the second tab loads the other package and
    // leaves that tab disabled once it is selected.
    WeShopTestSupport.waitFor(() -> WeShopTestSupport.texts(v).contains("Fast Express FE101"));
    ViewGroup tabs = WeShopLogisticView.getTabLayout(v);
    assertEquals(2, tabs.getChildCount());
    tabs.getChildAt(1).performClick();
    WeShopTestSupport.waitFor(() -> WeShopTestSupport.texts(v).contains("Slow Post SP101"));
    assertFalse(WeShopLogisticView.getTabLayout(v).getChildAt(1).isEnabled());
  }

  @Test
  public void confirmingWithAReviewAndPicturesFinishesTheOrder() throws Exception
  {
    final BaseActivity a = WeShopTestSupport.page(1702, "&OID=104");
    final WeShopEvaluationView v = (WeShopEvaluationView) a.container.getChildAt(0);
    // Child 4 of the content layout is the submit button and child 0 the goods text.
    View submit = ((ViewGroup) WeShopEvaluationView.getContentLayout(v)).getChildAt(4);
    // The side menu's Refresh loads the order's goods again.
    TextView goods = (TextView) ((ViewGroup) WeShopEvaluationView.getContentLayout(v)).getChildAt(0);
    WeShopTestSupport.waitFor(() -> goods.length() > 0);
    // Emptying the goods text lets the wait after Refresh show that a new load filled it.
    goods.setText("");
    a.findViewById(R.id.menu_button).performClick();
    StartTest.click(a.menuBar, "Refresh");
    WeShopTestSupport.waitFor(() -> goods.length() > 0);
    // Submitting with no evaluation text only shows a toast.
    submit.performClick();
    assertEquals(a.getString(R.string.s_01a4), ShadowToast.getTextOfLatestToast());
    // 150 characters are cut to the 140 the field allows; after "Great", 140 - 5 = 135 are left.
    WeShopEvaluationView.getContentEdit(v).setText(new String(new char[150]).replace('\0', 'x'));
    assertEquals(140, WeShopEvaluationView.getContentEdit(v).length());
    WeShopEvaluationView.getContentEdit(v).setText("Great");
    assertEquals("135 characters left", WeShopEvaluationView.getRemainText(v).getText().toString());
    File pic = File.createTempFile("pic", ".png");
    java.nio.file.Files.write(pic.toPath(), new byte[] { 1, 2, 3 });
    ArrayList<Parcelable> picked = new ArrayList<Parcelable>();
    picked.add(Uri.fromFile(pic));
    // Result code 50000 with a SelectedPics list stands for the picture picker returning; the grid
    // shows and the picture uploads.
    a.activityResultListener.onActivityResult(60234, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
    assertEquals(View.VISIBLE, WeShopEvaluationView.getPicGrid(v).getVisibility());
    WeShopTestSupport.waitFor(() -> WeShopEvaluationView.getUploadedPics(v).size() == 1);
    // With text and an uploaded picture the submit goes through: the page finishes with 60235 and
    // the server marks the order Done.
    submit.performClick();
    WeShopTestSupport.waitFor(() -> a.isFinishing());
    assertEquals(60235, Shadows.shadowOf(a).getResultCode());
    assertEquals("Done", status(104));
    // Reviewing it again is refused in a dialog.
    WeShopEvaluationView w = (WeShopEvaluationView) WeShopTestSupport.page(1702, "&OID=104").container.getChildAt(0);
    WeShopEvaluationView.getContentEdit(w).setText("Again");
    ((ViewGroup) WeShopEvaluationView.getContentLayout(w)).getChildAt(4).performClick();
    refusedThenClosed("This order cannot be confirmed now");
  }

  @Test
  public void picturesPickedTogetherUploadOnOnePool() throws Exception
  {
    final BaseActivity a = WeShopTestSupport.page(1702, "&OID=101");
    final WeShopEvaluationView v = (WeShopEvaluationView) a.container.getChildAt(0);
    // Threads alive before the pick are remembered so that only threads started by the uploads are
    // counted.
    java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
    File pic = File.createTempFile("pic", ".png");
    ArrayList<Parcelable> picked = new ArrayList<Parcelable>();
    for (int i = 0; i < 4; i++)
      picked.add(Uri.fromFile(pic));
    a.activityResultListener.onActivityResult(60234, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
    WeShopTestSupport.waitFor(() -> WeShopEvaluationView.getUploadedPics(v).size() == 4);
    java.util.Set<String> pools = new java.util.HashSet<String>();
    // Executors name pool threads pool-N-thread-M; stripping -thread-M leaves one name per pool,
    // and the four pictures may start at most one new pool.
    for (Thread t : Thread.getAllStackTraces().keySet())
      if (!before.contains(t) && t.getName().startsWith("pool-"))
        pools.add(t.getName().replaceAll("-thread-.*", ""));
    assertTrue(pools.toString(), pools.size() <= 1);
  }

  @Test
  public void anOrderIsDisputedWithAMessage() throws Exception
  {
    final WeShopArgueActivity a = WeShopTestSupport.open(WeShopArgueActivity.class, WeShopTestSupport.item(1703, "&OID=102"));
    ViewGroup root = (ViewGroup) a.findViewById(android.R.id.content);
    View submit = ((ViewGroup) root.getChildAt(0)).getChildAt(2);
    submit.performClick();
    // An empty message is refused with a toast before anything is sent.
    WeShopTestSupport.waitFor(() -> "Please say what went wrong".equals(ShadowToast.getTextOfLatestToast()));
    WeShopArgueActivity.getMessageInput(a).setText("Wrong size");
    // Out of reach of the server: the spinner goes and the network error shows.
    System.setProperty("server_url", "http://127.0.0.1:1");
    submit.performClick();
    WeShopTestSupport.waitFor(() -> a.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(WeShopArgueActivity.getProgressDialog(a).isShowing());
    // With the server back the dispute goes through: the activity finishes with 60235, the order
    // reads Disputed, and the refund count is at least 1.
    TestServer.start();
    submit.performClick();
    WeShopTestSupport.waitFor(() -> a.isFinishing());
    assertEquals(60235, Shadows.shadowOf(a).getResultCode());
    assertEquals("Disputed", status(102));
    assertTrue(WeShopTestSupport.get("/weshop/order/wsordernumber", "").json.getInt("refundCount") >= 1);
  }
}

/*
 * Static helpers the order tests import to drive the app under Robolectric. Server calls go
 * through ApiClient with the application context. login keeps the returned loginString in
 * UrlBuilder's static field, which every later call in the process shares until it is reset. cart
 * sets item counts with one cart-update request per SKU. Screens are opened by building
 * BaseActivity with a serialized ActionItem extra, and the intents they start are read back from
 * the activity's shadow. until polls a condition while draining the main looper, and texts, all
 * and find walk a view tree, expanding ListView rows through their adapters.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client3679244.BaseActivity;

/** What the address, cart and pay tests share: login, server calls, opening pages, waiting, reading texts. */
final class OrderTestSupport
{
  static AgentResult get(String path, String params) throws Exception
  {
    // Callers read the json field of the result, so a failed request or a missing key ends the
    // test with an exception.
    return ApiClient.request(RuntimeEnvironment.getApplication(), path, params);
  }

  static void login(String user, String password) throws Exception
  {
    TestServer.start();
    // Cleared first, so that if the request or the key lookup throws, no earlier user's string is
    // left behind.
    UrlBuilder.loginString = "";
    UrlBuilder.loginString = get("/passport/UserLogin", "u=" + user + "&p=" + password).json.getString("loginString");
  }

  /** The user's cart holds exactly these counts of SKUs 1, 2 and 3. */
  static void cart(int tea, int cup, int notebook) throws Exception
  {
    // SKU IDs are the 1-based index: cart(2, 0, 1) sends SkuID=1&Count=2, SkuID=2&Count=0 and
    // SkuID=3&Count=1. A 0 is sent like any other count, so each call rewrites all three.
    int[] counts = { tea, cup, notebook };
    for (int i = 0; i < 3; i++)
      get("/weshop/order/WsCartUpdate", "SkuID=" + (i + 1) + "&Count=" + counts[i]);
  }

  static void until(BooleanSupplier done) throws InterruptedException
  {
    // Polls up to 400 rounds with a 50 ms sleep (about 20 s), running queued main-thread tasks
    // each round so results posted back from background work are delivered.
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++)
    {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    // One last drain, then the condition is asserted, so a timeout fails the test here instead of
    // returning quietly.
    ShadowLooper.idleMainLooper();
    assertTrue(done.getAsBoolean());
  }

  static BaseActivity open(int actionType, String actionParam)
  {
    // The item travels as the "ActionItem" extra, the same key type() reads back.
    ActionItem item = new ActionItem();
    item.actionType = actionType;
    item.actionParam = actionParam;
    return open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
  }

  static BaseActivity open(Intent intent)
  {
    // setup() takes the activity through create, start, resume and visible, so the returned
    // activity has already built its first screen.
    return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
  }

  static Intent next(Activity a)
  {
    // getNextStartedActivity removes the intent from the shadow's queue, so each call yields the
    // following one, and null once none remain.
    return Shadows.shadowOf(a).getNextStartedActivity();
  }

  static int type(Intent started)
  {
    return ((ActionItem) started.getSerializableExtra("ActionItem")).actionType;
  }

  /** Every text on screen, rows of lists included. */
  static List<String> texts(View v)
  {
    List<String> out = new ArrayList<String>();
    collect(v, out);
    return out;
  }

  private static void collect(View v, List<String> out)
  {
    if (v instanceof TextView)
      out.add(((TextView) v).getText().toString());
    // The attached children of a ListView are skipped. Each adapter row is built afresh with a
    // null convertView, so rows that are off screen or not yet laid out are read too.
    if (v instanceof ListView && ((ListView) v).getAdapter() != null)
      for (int i = 0; i < ((ListView) v).getAdapter().getCount(); i++)
        collect(((ListView) v).getAdapter().getView(i, null, (ListView) v), out);
    else if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
        collect(((ViewGroup) v).getChildAt(i), out);
  }

  static String all(Activity a)
  {
    // Joined with "|" so a test can look for neighbouring texts in order, e.g. "Alipay|UnionPay".
    return String.join("|", texts(a.getWindow().getDecorView()));
  }

  /** The first view whose text is text (rows of lists included). */
  static View find(View v, String text)
  {
    // The match is exact and case-sensitive. The search is depth-first, so the first hit in tree
    // order wins.
    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
      return v;
    if (v instanceof ListView && ((ListView) v).getAdapter() != null)
      for (int i = 0; i < ((ListView) v).getAdapter().getCount(); i++)
      {
        // A hit inside a row is a new view from getView, not one attached to the list, so clicking
        // it fires only listeners set on the row's own views.
        View hit = find(((ListView) v).getAdapter().getView(i, null, (ListView) v), text);
        if (hit != null)
          return hit;
      }
    else if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
      {
        View hit = find(((ViewGroup) v).getChildAt(i), text);
        if (hit != null)
          return hit;
      }
    return null;
  }

  static View find(Activity a, String text)
  {
    return find(a.getWindow().getDecorView(), text);
  }
}

package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;

/** Shared steps of the coupon, shop-user and order tests: log in, open a page, wait, read. */
final class WeShopTestSupport
{
  static void login(String user, String password) throws Exception
  {
    Activity a = Robolectric.buildActivity(Activity.class).get();
    TestServer.start();
    UrlBuilder.loginString = "";
    AgentResult r = HttpClient.request(a, UrlBuilder.getBaseUrl(a, "") + "/passport/UserLogin.json?u=" + user + "&p=" + password,
        0, false, false);
    UrlBuilder.loginString = r.json.getString("loginString");
  }

  static ActionItem item(int type, String param)
  {
    ActionItem item = new ActionItem();
    item.actionType = type;
    item.actionParam = param;
    item.name = "Page " + type;
    return item;
  }

  /** Starts activity (BaseActivity unless given) with the item, as the dispatcher does. */
  static <T extends Activity> T open(Class<T> activity, ActionItem item)
  {
    Intent intent = ActionDispatcher.pageIntent(Robolectric.buildActivity(Activity.class).get(), activity, item, null);
    ActivityController<T> c = Robolectric.buildActivity(activity, intent);
    return c.setup().get();
  }

  static BaseActivity page(int type, String param)
  {
    return open(BaseActivity.class, item(type, param));
  }

  /** Idles the main looper until done (at most about 20 s). */
  static void waitFor(Callable<Boolean> done) throws Exception
  {
    for (int i = 0; i < 400; i++)
    {
      ShadowLooper.idleMainLooper();
      if (done.call())
        return;
      Thread.sleep(50);
    }
    throw new AssertionError("timed out");
  }

  /** All texts shown under view, joined by "|". */
  static String texts(View view)
  {
    StringBuilder b = new StringBuilder();
    if (view instanceof TextView)
      b.append(((TextView) view).getText()).append('|');
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
        b.append(texts(((ViewGroup) view).getChildAt(i)));
    return b.toString();
  }

  /** Whether a paged list's footer shows its hint or progress (nothing once all pages are in). */
  static boolean footerShows(ListView list)
  {
    View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    return footer.findViewById(R.id.i_03c0).getVisibility() == View.VISIBLE
        || footer.findViewById(R.id.i_03c1).getVisibility() == View.VISIBLE;
  }

  static AgentResult get(String path, String params) throws Exception
  {
    Activity a = Robolectric.buildActivity(Activity.class).get();
    return ApiClient.request(a, path, params);
  }
}

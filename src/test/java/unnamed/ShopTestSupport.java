package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client3679244.BaseActivity;

/** The shop area's test steps: open an action the app's way, wait for background work, read texts. */
class ShopTestSupport
{
  static Activity host()
  {
    TestServer.start();
    return Robolectric.buildActivity(Activity.class).setup().get();
  }

  static ActionItem action(int type, String param)
  {
    ActionItem item = new ActionItem();
    item.actionType = type;
    item.actionParam = param;
    return item;
  }

  /** The home screen's shop entries (stubs/server/data.json "home") by type and parameters. */
  private static final java.util.Map<String, String> HOME = new java.util.HashMap<String, String>();
  static
  {
    String[] entries = { "200010&shopId=1", "Shop home", "1102&shopId=1", "Shop detail", "1101&itemId=1", "Goods detail",
        "222&targetId=1&kind=1", "Goods comments", "1201&targetId=1&kind=2", "Shop comments", "1301", "Nearby shops",
        "1302", "Friend dynamics" };
    for (int i = 0; i < entries.length; i += 2)
      HOME.put(entries[i], entries[i + 1]);
  }

  /**
   * Opens the screen item starts: tapped on the home screen when it is a home entry, else
   * dispatched from a plain screen.
   */
  static BaseActivity open(ActionItem item)
  {
    Activity host;
    String entry = HOME.get(item.actionType + item.actionParam);
    if (entry != null)
    {
      TestServer.start();
      String login = UrlBuilder.loginString;
      try
      {
        host = StartTest.startMain();
        UrlBuilder.loginString = login;
      }
      catch (InterruptedException e)
      {
        throw new AssertionError(e);
      }
      StartTest.click(((cn.zhui.client3679244.main) host).container, entry);
    }
    else
      ActionDispatcher.dispatch(host = host(), item, null);
    return Robolectric.buildActivity(BaseActivity.class, next(host, BaseActivity.class)).setup().get();
  }

  static void waitFor(BooleanSupplier done)
  {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
    {
      ShadowLooper.idleMainLooper();
      try
      {
        Thread.sleep(25);
      }
      catch (InterruptedException e)
      {
        return;
      }
    }
    ShadowLooper.idleMainLooper();
  }

  /** The first view of type t under v (v itself included), or null. */
  static <T extends View> T find(View v, Class<T> t)
  {
    if (t.isInstance(v))
      return t.cast(v);
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
    {
      T found = find(((ViewGroup) v).getChildAt(i), t);
      if (found != null)
        return found;
    }
    return null;
  }

  /** The texts of a screen's title bar. */
  static String title(BaseActivity a)
  {
    return texts(((ViewGroup) a.container.getParent()).getChildAt(0));
  }

  /** All texts shown under v, joined by "|". */
  static String texts(View v)
  {
    StringBuilder b = new StringBuilder();
    collect(v, b);
    return b.toString();
  }

  private static void collect(View v, StringBuilder b)
  {
    if (v.getVisibility() != View.VISIBLE)
      return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0)
      b.append(((TextView) v).getText()).append('|');
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
        collect(((ViewGroup) v).getChildAt(i), b);
  }

  /** The latest dialog that is not a progress spinner, once one shows (or null). */
  static android.app.AlertDialog alert(final android.app.AlertDialog after)
  {
    waitFor(() -> latest() != null && latest() != after);
    return latest() == after ? null : latest();
  }

  private static android.app.AlertDialog latest()
  {
    android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    return d instanceof android.app.ProgressDialog ? null : d;
  }

  /** The view under root showing exactly text, or null. */
  static View byText(View root, String text)
  {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
      return root;
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
      {
        View v = byText(((ViewGroup) root).getChildAt(i), text);
        if (v != null)
          return v;
      }
    return null;
  }

  /** The next intent started that p accepts (earlier ones are dropped), or null. */
  static Intent next(Activity a, java.util.function.Predicate<Intent> p)
  {
    final org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(a);
    final Intent[] next = new Intent[1];
    waitFor(() -> {
      for (Intent i; next[0] == null && (i = shadow.getNextStartedActivity()) != null;)
        if (p.test(i))
          next[0] = i;
      return next[0] != null;
    });
    return next[0];
  }

  static Intent next(Activity a, final Class<?> page)
  {
    return next(a, i -> i.getComponent() != null && i.getComponent().getClassName().equals(page.getName()));
  }

  /** The action of the next screen activity started. */
  static ActionItem started(Activity a)
  {
    Intent next = next(a, i -> i.hasExtra("ActionItem"));
    return next == null ? null : (ActionItem) next.getSerializableExtra("ActionItem");
  }

  static String login(String user, String password) throws Exception
  {
    Activity host = host();
    AgentResult r = HttpClient.request(host, UrlBuilder.getBaseUrl(host, "") + "/passport/UserLogin.json?u=" + user
        + "&p=" + password, 0, false, false);
    return UrlBuilder.loginString = r.json.getString("loginString");
  }
}

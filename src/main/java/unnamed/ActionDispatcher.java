package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.LayoutRelative;

/**
 * The one router from an action type to the task, view or activity that opens it. Open mode: 0
 * starts the page, 1 starts it for result 60234, below 0 embeds it in the container.
 */
public class ActionDispatcher
{
  private static Runnable lastAction;

  public static void dispatch(Context context, ActionItem item, InnerItem inner)
  {
    open(context, item, "", 0, inner, null, null);
  }

  /** Runs the action with param appended to its parameters. */
  public static void dispatch(Context context, ActionItem item, String param, InnerItem inner, LayoutRelative container)
  {
    open(context, item, param, 0, inner, container, null);
  }

  /** Runs the action inside container. */
  public static void dispatch(Context context, ActionItem item, LayoutRelative container, InnerItem inner,
      RelativeLayout.LayoutParams layoutParams)
  {
    open(context, item, "", -1, inner, container, layoutParams);
  }

  static void open(final Context context, final ActionItem item, final String param, final int mode,
      final InnerItem inner, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams)
  {
    if (item == null)
      return;
    lastAction = new Runnable()
    {
      public void run()
      {
        open(context, item, param, mode, inner, container, layoutParams);
      }
    };
    switch (item.actionType)
    {
      // Program start
      case 10: // a link: the web page whose URL it carries, or the module page its sourceId names
        if (item.value.length() > 0)
        {
          item.actionType = 501;
          item.requestUrl = item.value;
          openPage(context, item, mode, inner);
          break;
        }
        if (item.requestUrl.length() == 0)
        {
          item.requestUrl = "/app/Module";
          item.actionParam = item.actionParam + "&SourceID=" + java.net.URLEncoder.encode(item.sourceId);
        }
      case 400: // a module page by requestUrl
        new ModuleOpenTask(context, item, param, mode, inner, container, layoutParams).execute();
        break;
      // Content pages
      case 502:
        start(context, pageIntent(context, cn.zhui.client3679244.HtmlModeActivity.class, item, inner), item, mode);
        break;
      // Forms
      case 700: new ActionLoadTask(context, item, param, 0, mode, inner, container, layoutParams).execute(); break;
      // Media, viewers, maps, shake
      case 900: start(context, pageIntent(context, cn.zhui.client3679244.ImageViewerActivity.class, item, inner), item, mode); break;
      case 901: start(context, pageIntent(context, cn.zhui.client3679244.AlbumActivity.class, item, inner), item, mode); break;
      case 902: start(context, pageIntent(context, cn.zhui.client3679244.MediaPlayerActivity.class, item, inner), item, mode); break;
      case 903: start(context, pageIntent(context, cn.zhui.client3679244.MapCardActivity.class, item, inner), item, mode); break;
      case 904: start(context, pageIntent(context, cn.zhui.client3679244.view.CListMapView.class, item, inner), item, mode); break;
      case 905: start(context, pageIntent(context, cn.zhui.client3679244.view.CListGMapView.class, item, inner), item, mode); break;
      // Accounts and settings
      case 1000: start(context, pageIntent(context, cn.zhui.client3679244.LoginActivity.class, item, inner), item, mode); break;
      case 1001: start(context, pageIntent(context, cn.zhui.client3679244.RegActivity.class, item, inner), item, mode); break;
      case 1002: start(context, pageIntent(context, cn.zhui.client3679244.ManageAccountActivity.class, item, inner), item, mode); break;
      case 1005: start(context, pageIntent(context, cn.zhui.client3679244.UserInfoActivity.class, item, inner), item, mode); break;
      case 1006: start(context, pageIntent(context, cn.zhui.client3679244.OptionListActivity.class, item, inner), item, mode); break;
      case 1007: start(context, pageIntent(context, cn.zhui.client3679244.LocalSettingsActivity.class, item, inner), item, mode); break;
      // Shop home and goods detail
      case 200010:
        new ShopHomeLoadTask(context, item, mode, inner, container, layoutParams).execute();
        break;
      // Nearby shops and friend dynamics
      case 281:
        new AroundShopDetailTask(context, item, mode, Integer.parseInt("0" + ApiClient.queryValue(item.actionParam, "locId")), inner, container, layoutParams).execute();
        break;
      case 1301:
        new ShopListLoadTask(context, item, mode, new java.util.ArrayList(), 1, inner, container, layoutParams).execute();
        break;
      case 1302:
        new FriendDynamicTask(context, item, mode, inner, container, layoutParams).execute();
        break;
      // Cart and order submit
      case 230: // Buy: the checkout, for result (10009 once ordered)
        openPage(context, item, context instanceof Activity ? 1 : 0, inner);
        break;
      case 1501: // submit a buy-now order
        if (context instanceof Activity)
          new BuyNowSubmitTask((Activity) context, item).start();
        break;
      // Payment
      case 1600: // the generic pay list for what the action names
        start(context, pageIntent(context, cn.zhui.client3679244.PaylistActivity.class, item, inner), item, mode);
        break;
      // After the order
      case 1702: // confirm receipt and review: always for result, so the opener reloads
        start(context, pageIntent(context, BaseActivity.class, item, inner), item, 1);
        break;
      case 1703: // argue (dispute) an order
        start(context, pageIntent(context, cn.zhui.client3679244.WeShopArgueActivity.class, item, inner), item, 1);
        break;
      // Coupons
      case 1800: // my coupons; "&ft=-2" in actionParam lists the valid ones
        start(context, pageIntent(context, cn.zhui.client3679244.MyCouponActivity.class, item, inner), item, mode);
        break;
      // Shop user
      case 200009: // a user's homepage, "&hpUid=N"
        new OpenActionTask(context, item, mode, inner, container, layoutParams).execute();
        break;
      case 232: // my orders filtered by "FilterType=N"
        new NetworkTask(context, item, mode, inner, container, layoutParams).execute();
        break;
      default: // the page reads param after the action's own parameters
        item.actionParam = item.actionParam + param;
        openPage(context, item, mode, inner);
    }
  }

  /** Starts BaseActivity, which picks the page from the action's type. */
  static void openPage(Context context, ActionItem item, int mode, InnerItem inner)
  {
    start(context, pageIntent(context, BaseActivity.class, item, inner), item, mode);
  }

  /** The intent with the extras every page reads. */
  public static Intent pageIntent(Context context, Class<?> page, ActionItem item, InnerItem inner)
  {
    Intent intent = new Intent(context, page);
    intent.putExtra("ActionItem", item);
    intent.putExtra("ZID", item.zid);
    intent.putExtra("ActionID", item.actionId);
    intent.putExtra("SourceID", item.sourceId);
    intent.putExtra("ActionParam", item.actionParam);
    intent.putExtra("InnerItem", inner);
    if (!item.keepHistory)
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    return intent;
  }

  static void start(Context context, Intent intent, ActionItem item, int mode)
  {
    if (mode == 1 && context instanceof Activity)
      ((Activity) context).startActivityForResult(intent, 60234);
    else if (mode >= 0)
    {
      if (!(context instanceof Activity))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  /**
   * Shows a failed status: its message, its own actions, then retry (runs the last action again
   * unless the status forbids it) and close.
   */
  public static void showAlert(final Activity activity, String message, final ActionInfo status)
  {
    final int count = status == null ? 0 : status.actions.size();
    final boolean retry = status == null || !status.noRetry;
    final Runnable again = lastAction;
    CharSequence[] choices = new CharSequence[count + (retry ? 2 : 1)];
    for (int i = 0; i < count; i++)
      choices[i] = status.actions.get(i).name;
    if (retry)
      choices[count] = activity.getString(R.string.RETRY);
    choices[choices.length - 1] = activity.getString(R.string.CANCEL);
    new AlertDialog.Builder(activity).setTitle(message).setItems(choices, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        if (which < count)
          dispatch(activity, status.actions.get(which), null);
        else if (retry && which == count && again != null)
          again.run();
      }
    }).show();
  }
}

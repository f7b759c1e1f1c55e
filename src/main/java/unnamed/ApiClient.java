package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.zhui.client3679244.R;

/** The app server's requests, by what they fetch, and the small helpers around them. */
public class ApiClient
{
  public static void log(String tag, String message)
  {
    Log.d(tag, message);
  }

  public static void logError(String tag, String message, Exception e)
  {
    Log.e(tag, message, e);
  }

  public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable)
  {
    return ProgressDialog.show(activity, title, message, true, cancelable);
  }

  public static void showAlert(Activity activity, String title, String message, int iconRes)
  {
    new AlertDialog.Builder(activity).setIcon(iconRes).setTitle(title).setMessage(message)
        .setPositiveButton(R.string.ok, null).show();
  }

  /** An image's URL: a server path gets the base URL, and the wanted size rides along. */
  public static String getImageUrl(Context context, String url, int width, int height)
  {
    if (url == null || url.length() == 0)
      return "";
    if (url.startsWith("/"))
      url = UrlBuilder.getBaseUrl(context, "") + url;
    if (width <= 0 || !url.startsWith("http"))
      return url;
    return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
  }

  /**
   * Reads a page link: "action:N" runs action N of the page, "actionitems:N" opens action group N,
   * "reload:URL|NAVID" loads the page again, anything else is a plain URL.
   */
  public static UrlAction parseUrl(Context context, String url)
  {
    UrlAction action = new UrlAction();
    String lower = url.toLowerCase();
    if (lower.startsWith("action:"))
    {
      action.type = ActionType.ACTION;
      action.index = url.substring(7);
    }
    else if (lower.startsWith("actionitems:"))
    {
      action.type = ActionType.ACTIONGROUP;
      action.index = url.substring(12);
    }
    else if (lower.startsWith("reload:"))
    {
      String[] parts = (url.substring(7) + "|").split("\\|", -1);
      action.needsReload = true;
      action.url = parts[0];
      action.navId = parts[1];
    }
    else
    {
      action.isOriginalUrl = true;
      action.url = url;
    }
    return action;
  }

  // Program start (issue 4)
  /** The app configuration: home and menu entries, advert, app mode. */
  public static AppConfig loadConfig(Context context) throws Exception
  {
    return new AppConfig(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/app/Config."
        + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false));
  }

  /** A module page: requestUrl is a server path ("/module/Page", ".json" added) or a full URL. */
  public static ModulePageInfo loadModulePage(Context context, String requestUrl, String param) throws Exception
  {
    String url = requestUrl.startsWith("http") ? requestUrl : UrlBuilder.getBaseUrl(context, "")
        + (requestUrl.startsWith("/") ? "" : "/") + requestUrl + (requestUrl.contains(".") ? "" : "." + UrlBuilder.extension);
    url += (url.contains("?") ? "" : "?") + param + UrlBuilder.getCommonParams(context);
    return new ModulePageInfo(HttpClient.request(context, url, 0, false, false));
  }
  // Content pages (issue 5)
  // Lists (issue 6)
  // Forms (issue 7)
  // Detail pages (issue 8)
  // Media, viewers, maps, shake (issue 9)
  // Accounts and settings (issue 10)
  // Shop home and goods detail (issue 11)
  // Comments and photo picker (issue 12)
  // Nearby shops and friend dynamics (issue 13)
  // Addresses and regions (issue 14)
  // Cart and order submit (issue 15)
  // Payment (issue 16)
  // After the order (issue 17)
  /** A page of my orders; a host page opened with "FilterType=N" lists only those. */
  public static OrderData fetchOrders(android.app.Activity activity, long userId, int size, int page) throws Exception
  {
    String filter = "";
    if (activity instanceof cn.zhui.client3679244.BaseActivity)
      filter = "&" + ((cn.zhui.client3679244.BaseActivity) activity).actionItem.actionParam;
    return new OrderData(requestPath(activity, "/weshop/order/WsOrderList." + UrlBuilder.extension + "?UserId=" + userId
        + "&CurrentPage=" + page + "&PageSize=" + size + filter));
  }

  /** One order in detail; param names it ("&OID=N"). */
  public static OrderDetailData fetchOrder(Context context, String param) throws Exception
  {
    return new OrderDetailData(requestPath(context, "/weshop/order/WsOrderDetail." + UrlBuilder.extension + "?" + param));
  }

  public static LogisticResult getLogistics(Context context, String param) throws Exception
  {
    return new LogisticResult(requestPath(context, "/weshop/order/WsOrderLogistics." + UrlBuilder.extension + "?" + param));
  }

  /** Confirms receipt of an order with a review (text and stored pictures). */
  public static ShopDetailPayload submitAppraise(Context context, long itemId, String msg, long a, long b, long c,
      String picIds, String orderParams) throws Exception
  {
    return new ShopDetailPayload(requestPath(context, "/weshop/order/WsOrderFinish." + UrlBuilder.extension + "?" + orderParams
        + "&msg=" + java.net.URLEncoder.encode(msg, "UTF-8") + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8")));
  }
  // Coupons (issue 18)
  // Shop user (issue 19)
  /** An image's URL at size x size. */
  public static String getImageUrl(Context context, String url, int size)
  {
    return getImageUrl(context, url, size, size);
  }

  /** GETs base + pathAndQuery + the common parameters. */
  static AgentResult requestPath(Context context, String pathAndQuery) throws Exception
  {
    return HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + pathAndQuery + UrlBuilder.getCommonParams(context), 0,
        false, false);
  }

  /** A page of a user's homepage; param is "&hpUid=N" with "&kid=N" for a tab. */
  public static PersonalCenterResult loadList(Context context, String param, int page, int size) throws Exception
  {
    return new PersonalCenterResult(requestPath(context, "/weshop/user/WsUserHomePage." + UrlBuilder.extension + "?" + param
        + "&CurrentPage=" + page + "&PageSize=" + size));
  }

  public static HomePage getHomePage(Context context, String param, int page, int size) throws Exception
  {
    return new HomePage(requestPath(context, "/weshop/user/WsUserHomePage." + UrlBuilder.extension + "?" + param
        + "&CurrentPage=" + page + "&PageSize=" + size));
  }

  /** Follows the homepage's owner through the profile link the homepage gave. */
  public static ImageLoadResult fetchUserInfo(Context context, String url) throws Exception
  {
    return new ImageLoadResult(requestPath(context, url + (url.indexOf('?') < 0 ? "?" : "")));
  }

  public static UserInfoResponse getUserInfo(Context context) throws Exception
  {
    return new UserInfoResponse(requestPath(context, "/weshop/user/WsUserInfo." + UrlBuilder.extension + "?"));
  }
}

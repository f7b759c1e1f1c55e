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
  /** One page of a content page's HTML. */
  public static ContentShowInfo loadContentShow(Context context, String id, int actionId, String url, String param,
      int page, int noOptimize, String navId, String refresh, int width, ContentAction action, boolean reload)
      throws Exception
  {
    String u = UrlBuilder.getBaseUrl(context, action.server) + "/content/Show." + UrlBuilder.extension + "?ZID="
        + action.zid + "&ActionID=" + actionId + "&SourceID=" + android.net.Uri.encode(id) + "&Url=" + android.net.Uri.encode(url) + "&Page=" + page
        + "&NoOptimize=" + noOptimize + "&NavID=" + android.net.Uri.encode(navId) + "&Refresh=" + refresh + "&Width=" + width + param
        + UrlBuilder.getCommonParams(context);
    return new ContentShowInfo(HttpClient.request(context, u, 0, !reload, false));
  }

  /** HTML mode's settings for the action. */
  public static HtmlModeConfig loadHtmlModeConfig(Context context, ActionItem item) throws Exception
  {
    String u = UrlBuilder.getBaseUrl(context, item.server) + "/html/Config." + UrlBuilder.extension + "?ZID="
        + item.zid + "&SourceID=" + android.net.Uri.encode(item.sourceId) + item.actionParam + UrlBuilder.getCommonParams(context);
    return new HtmlModeConfig(HttpClient.request(context, u, 0, false, false));
  }

  // Lists (issue 6)
  /** One page of a content list or feed at path (e.g. "/list/Content"); pageSize 0 is the server's. */
  public static ContentListResult loadList(Context context, String path, String server, int page, int pageSize,
      String param) throws Exception
  {
    String u = UrlBuilder.getBaseUrl(context, server) + path + "." + UrlBuilder.extension + "?Page=" + page
        + (pageSize > 0 ? "&PageSize=" + pageSize : "") + param + UrlBuilder.getCommonParams(context);
    return new ContentListResult(HttpClient.request(context, u, 0, false, false));
  }

  /** One page of a native product list. */
  public static ItemListResult loadItemList(Context context, String param, int page, int pageSize) throws Exception
  {
    String u = UrlBuilder.getBaseUrl(context, "") + "/list/Items." + UrlBuilder.extension + "?Page=" + page
        + "&PageSize=" + pageSize + param + UrlBuilder.getCommonParams(context);
    return new ItemListResult(HttpClient.request(context, u, 0, false, false));
  }

  /** Removes a row (by id) from the list at path. */
  public static ActionInfo removeListItem(Context context, String path, String id) throws Exception
  {
    String u = UrlBuilder.getBaseUrl(context, "") + path + "/Remove." + UrlBuilder.extension + "?id="
        + android.net.Uri.encode(id) + UrlBuilder.getCommonParams(context);
    return new ActionInfo(HttpClient.request(context, u, 0, false, false).getObject("StatusInfo"));
  }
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
  // Coupons (issue 18)
  // Shop user (issue 19)
}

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
  /** GET base + path + ".json?" + query + the common params, parsed. */
  static AgentResult shopRequest(Context context, String path, String query) throws Exception
  {
    return HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + path + "." + UrlBuilder.extension + "?"
        + query + UrlBuilder.getCommonParams(context), 0, true, false);
  }

  /** The value of key in a query ("&a=1&b=2"), or "" when absent. */
  public static String queryValue(String query, String key)
  {
    for (String part : (query == null ? "" : query).split("&"))
      if (part.startsWith(key + "="))
        return part.substring(key.length() + 1);
    return "";
  }

  /** A square image's URL. */
  public static String getImageUrl(Context context, String url, int size)
  {
    return getImageUrl(context, url, size, size);
  }

  /** A shop's detail page: the shop, its pictures, featured goods, fans and what it sells. */
  public static ShopDetailResult getShopDetail(Context context, String params) throws Exception
  {
    return new ShopDetailResult(shopRequest(context, "/weshop/shop/WsShopDetail", params));
  }

  /** A goods detail page; url is the page's path (the goods detail by default). */
  public static CommodityPage requestPage(cn.zhui.client3679244.BaseActivity activity, String url, String navId, String refresh,
      String params, int page, int noOptimize, String a, String b, int width, ActionItem item, boolean c) throws Exception
  {
    String path = url == null || url.length() == 0 ? "/weshop/item/WsItemDetail" : url;
    return new CommodityPage(shopRequest(activity, path, params + "&NavID=" + navId));
  }
  // Comments and photo picker (issue 12)
  /** A page of comments on a goods item or a shop; params name it ("&targetId=..&kind=.."). */
  public static CommentPage getItemComments(Context context, String params, int page, int size) throws Exception
  {
    return new CommentPage(shopRequest(context, "/weshop/item/WsCommentList", params + "&CurrentPage=" + page
        + "&PageSize=" + size));
  }

  public static CommentPage getShopComments(Context context, String params, int page, int size) throws Exception
  {
    return getItemComments(context, params, page, size);
  }

  public static CommentPage fetchComments(Context context, String params, int page, int size) throws Exception
  {
    return getItemComments(context, params, page, size);
  }

  /** Posts a comment on target (kind 1 a goods item, 2 a shop), or a reply to replyCommentId. */
  public static ShopDetailPayload postComment(Context context, long targetId, String text, long replyCommentId,
      long replyUserId, long kind, String picIds, String orderParams) throws Exception
  {
    return new ShopDetailPayload(shopRequest(context, "/weshop/item/WsCommentPost", "targetId=" + targetId + "&kind="
        + kind + "&content=" + java.net.URLEncoder.encode(text, "UTF-8") + "&replyCommentId=" + replyCommentId
        + "&replyUserId=" + replyUserId + "&PicIds=" + picIds + orderParams));
  }

  public static ActionInfo deleteComment(Context context, long commentId) throws Exception
  {
    return new ActionInfo(shopRequest(context, "/weshop/item/WsCommentDelete", "commentId=" + commentId)
        .getObject("StatusInfo"));
  }
  // Nearby shops and friend dynamics (issue 13)
  /** A page of nearby shops in an area (0: the first area), matching keyword when not empty. */
  public static ShopListResult getShopList(Context context, int areaId, String keyword, int page, int size) throws Exception
  {
    return new ShopListResult(shopRequest(context, "/weshop/shoploc/WsShopLocList", "areaId=" + areaId + "&keywords="
        + java.net.URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + size));
  }

  public static FriendDynamicList getFriendDynamics(Context context, int page, int size) throws Exception
  {
    return new FriendDynamicList(shopRequest(context, "/weshop/user/WsFriendDynamics", "CurrentPage=" + page
        + "&PageSize=" + size));
  }
  // Addresses and regions (issue 14)
  // Cart and order submit (issue 15)
  // Payment (issue 16)
  // After the order (issue 17)
  // Coupons (issue 18)
  // Shop user (issue 19)
}

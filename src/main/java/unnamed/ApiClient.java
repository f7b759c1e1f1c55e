package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.zhui.client3679244.BaseActivity;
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
   * Reads a page link: "action:N" runs action N of the page, "actionitems:N" opens action group N
   * (and runs it: see runPageAction), "reload:URL|NAVID" loads the page again, anything else is a
   * plain URL.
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
      runPageAction(context, Integer.parseInt(action.index));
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

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  private static Runnable pageAction;

  /**
   * Runs action n of the page's actions (the host's pageActions) once the link's callback is over.
   * The web view clients parse an "actionitems:" link, then hand it back to run: it runs once.
   */
  static void runPageAction(final Context context, final int n)
  {
    mainHandler.removeCallbacks(pageAction);
    pageAction = new Runnable()
    {
      public void run()
      {
        if (context instanceof BaseActivity && n < ((BaseActivity) context).pageActions.size())
          ActionDispatcher.dispatch(context, ((BaseActivity) context).pageActions.get(n), null);
      }
    };
    mainHandler.post(pageAction);
  }

  /** server's base URL + path + "." + extension + "?" + params + common params. */
  static String url(Context context, String server, String path, String params)
  {
    return UrlBuilder.getBaseUrl(context, server) + path + "." + UrlBuilder.extension + "?" + params
        + UrlBuilder.getCommonParams(context);
  }

  /** The same on the default server. */
  static String url(Context context, String path, String params)
  {
    return url(context, "", path, params);
  }

  /** GETs url(context, path, params), not cached, and parses the reply. */
  static AgentResult request(Context context, String path, String params) throws Exception
  {
    return HttpClient.request(context, url(context, path, params), 0, false, false);
  }

  // Program start
  /** The app configuration: home and menu entries, advert, app mode. */
  public static AppConfig loadConfig(Context context) throws Exception
  {
    return new AppConfig(request(context, "/app/Config", ""));
  }

  /** A module page: requestUrl is a server path ("/module/Page", ".json" added) or a full URL. */
  public static ModulePageInfo loadModulePage(Context context, String requestUrl, String param) throws Exception
  {
    String url = requestUrl.startsWith("http") ? requestUrl : UrlBuilder.getBaseUrl(context, "")
        + (requestUrl.startsWith("/") ? "" : "/") + requestUrl + (requestUrl.contains(".") ? "" : "." + UrlBuilder.extension);
    url += (url.contains("?") ? "" : "?") + param + UrlBuilder.getCommonParams(context);
    return new ModulePageInfo(HttpClient.request(context, url, 0, false, false));
  }
  // Content pages
  /** One page of a content page's HTML. */
  public static ContentShowInfo loadContentShow(Context context, String id, int actionId, String url, String param,
      int page, int noOptimize, String navId, String refresh, int width, ContentAction action, boolean reload)
      throws Exception
  {
    String u = url(context, action.server, "/content/Show", "ZID="
        + action.zid + "&ActionID=" + actionId + "&SourceID=" + android.net.Uri.encode(id) + "&Url=" + android.net.Uri.encode(url) + "&Page=" + page
        + "&NoOptimize=" + noOptimize + "&NavID=" + android.net.Uri.encode(navId) + "&Refresh=" + refresh + "&Width=" + width + param);
    return new ContentShowInfo(HttpClient.request(context, u, 0, !reload, false));
  }

  /** HTML mode's settings for the action. */
  public static HtmlModeConfig loadHtmlModeConfig(Context context, ActionItem item) throws Exception
  {
    String u = url(context, item.server, "/html/Config", "ZID=" + item.zid + "&SourceID="
        + android.net.Uri.encode(item.sourceId) + item.actionParam);
    return new HtmlModeConfig(HttpClient.request(context, u, 0, false, false));
  }

  // Lists
  /** One page of a content list or feed at path (e.g. "/list/Content"); pageSize 0 is the server's. */
  public static ContentListResult loadList(Context context, String path, String server, int page, int pageSize,
      String param) throws Exception
  {
    String u = url(context, server, path, "Page=" + page + (pageSize > 0 ? "&PageSize=" + pageSize : "") + param);
    return new ContentListResult(HttpClient.request(context, u, 0, false, false));
  }

  /** One page of a native product list. */
  public static ItemListResult loadItemList(Context context, String param, int page, int pageSize) throws Exception
  {
    return new ItemListResult(request(context, "/list/Items", "Page=" + page + "&PageSize=" + pageSize + param));
  }

  /** Removes a row (by id) from the list at path. */
  public static ActionInfo removeListItem(Context context, String path, String id) throws Exception
  {
    return new ActionInfo(request(context, path + "/Remove", "id=" + android.net.Uri.encode(id)).getObject("StatusInfo"));
  }
  // Forms
  /** A server form (/action/Form); refresh skips the cache. */
  public static ActionResult fetchForm(Context context, int zid, int actionId, String sourceId, String param,
      ActionItem item, boolean refresh) throws Exception
  {
    String u = url(context, item.server, "/action/Form", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
        + java.net.URLEncoder.encode(sourceId == null ? "" : sourceId, "UTF-8") + (param == null ? "" : param));
    return new ActionResult(HttpClient.request(context, u, item.cacheTime, !refresh && item.cacheTime >= 0, false));
  }

  /** Submits form's values with one of its actions (/action/Submit); the answer is a result. */
  public static ActionResult submitForm(Context context, ActionItem action, ActionItem form,
      java.util.ArrayList<StringPair> values) throws Exception
  {
    StringBuilder url = new StringBuilder(UrlBuilder.getBaseUrl(context, form.server) + "/action/Submit."
        + UrlBuilder.extension + "?ActionID=" + action.actionId + "&FormID=" + form.actionId + "&ZID=" + form.zid
        + "&SourceID=" + java.net.URLEncoder.encode(form.sourceId == null ? "" : form.sourceId, "UTF-8"));
    for (StringPair p : values)
      url.append('&').append(java.net.URLEncoder.encode(p.key, "UTF-8")).append('=')
          .append(java.net.URLEncoder.encode(p.value, "UTF-8"));
    url.append(action.actionParam == null ? "" : action.actionParam).append(UrlBuilder.getCommonParams(context));
    return new ActionResult(HttpClient.request(context, url.toString(), 0, false, false));
  }
  // Detail pages
  /** A page's HTML: the item's request URL where it names one, else /action/Page for the item. */
  public static PageResult loadPage(Context context, String url, String title, String link, String param, int page,
      int noOptimize, String navId, String refresh, int screenWidth, ActionItem item, boolean noCache) throws Exception
  {
    String base = UrlBuilder.getBaseUrl(context, item.server);
    String full = (url != null && url.length() > 0 ? base + url + (url.indexOf('?') < 0 ? "?" : "&")
        : base + "/action/Page." + UrlBuilder.extension + "?") + "ZID=" + item.zid + "&ActionID=" + item.actionId
        + "&SourceID=" + java.net.URLEncoder.encode(String.valueOf(item.sourceId), "UTF-8") + "&Page=" + page
        + "&NoOptimize=" + noOptimize + "&NavID=" + navId + "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth
        + (link.length() > 0 ? "&Url=" + java.net.URLEncoder.encode(link, "UTF-8") : "") + (param == null ? "" : param)
        + UrlBuilder.getCommonParams(context);
    PageResult result = new PageResult(HttpClient.request(context, full, item.cacheTime, !noCache && item.cacheTime >= 0, false));
    if (result.title == null)
      result.title = title;
    return result;
  }

  /** One page of a detail's sub-list (/action/DetailList); key names the list and page. */
  public static WeiboDetail getWeiboDetail(Context context, String detailId, String key, boolean useCache) throws Exception
  {
    return new WeiboDetail(HttpClient.request(context, url(context, "/action/DetailList", "DetailID="
        + java.net.URLEncoder.encode(String.valueOf(detailId), "UTF-8") + key), 60, useCache, false));
  }

  /** Adds a message to a detail's first sub-list (/action/DetailMessage). */
  public static ActionInfo sendDetailMessage(Context context, String detailId, String text) throws Exception
  {
    return new ActionInfo(request(context, "/action/DetailMessage", "DetailID="
        + java.net.URLEncoder.encode(String.valueOf(detailId), "UTF-8") + "&Text=" + java.net.URLEncoder.encode(text, "UTF-8"))
        .getObject("StatusInfo"));
  }
  // Media, viewers, maps, shake
  /** A media request (path without extension, e.g. "/media/Video") for one source. */
  public static MediaReply loadMedia(Context context, String path, String sourceId) throws Exception
  {
    return new MediaReply(HttpClient.request(context, url(context, path, "&SourceID=" + accountEnc(sourceId)), 0,
        false, true));
  }

  /** Saves the file at url to file. */
  public static void download(String url, java.io.File file) throws java.io.IOException
  {
    java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
    try
    {
      if (conn.getResponseCode() != 200)
        throw new java.io.IOException("HTTP " + conn.getResponseCode() + " " + url);
      java.io.InputStream in = conn.getInputStream();
      java.io.OutputStream out = new java.io.FileOutputStream(file);
      try
      {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;)
          out.write(buf, 0, n);
      }
      finally
      {
        out.close();
      }
    }
    finally
    {
      conn.disconnect();
    }
  }

  // Accounts and settings
  /** Registers a user and logs them in: u, p, email, phone. */
  public static LoginResponse register(Context context, String user, String password, String email, String phone)
      throws Exception
  {
    return new LoginResponse(HttpClient.request(context, url(context, "/passport/UserReg", "&u=" + accountEnc(user) + "&p="
        + accountEnc(password) + "&email=" + accountEnc(email) + "&phone=" + accountEnc(phone)), 0, false, true));
  }

  /** Changes the logged-in user's nickname; the old one must match. */
  public static StatusResponse changeNickname(Context context, String oldNickname, String nickname) throws Exception
  {
    return new StatusResponse(HttpClient.request(context, url(context, "/passport/UserNickEdit", "&OldNickName="
        + accountEnc(oldNickname) + "&NickName=" + accountEnc(nickname)), 0, false, true));
  }

  /** News newer than lastId. */
  public static News checkNew(Context context, long lastId) throws Exception
  {
    return new News(HttpClient.request(context, url(context, "/utility/CheckNew", "&LastID=" + lastId), 0, false, true));
  }

  /** The news check's reply: how many are new, the newest id, and the newest one's title and text. */
  public static class News
  {
    public ActionInfo status;
    public int count;
    public long lastId;
    public String title = "";
    public String message = "";

    public News(AgentResult r)
    {
      status = new ActionInfo(r.getObject("StatusInfo"));
      r.fill(this);
    }
  }

  static String accountEnc(String s)
  {
    return java.net.URLEncoder.encode(s == null ? "" : s);
  }

  // Shop home and goods detail
  /** The value of key in a query ("&a=1&b=2"), or "" when absent. */
  public static String queryValue(String query, String key)
  {
    for (String part : (query == null ? "" : query).split("&"))
      if (part.startsWith(key + "="))
        return part.substring(key.length() + 1);
    return "";
  }

  /** A shop's detail page: the shop, its pictures, featured goods, fans and what it sells. */
  public static ShopDetailResult getShopDetail(Context context, String params) throws Exception
  {
    return new ShopDetailResult(request(context, "/weshop/shop/WsShopDetail", params));
  }

  /** A goods detail page; url is the page's path (the goods detail by default). */
  public static CommodityPage requestPage(cn.zhui.client3679244.BaseActivity activity, String url, String navId, String refresh,
      String params, int page, int noOptimize, String a, String b, int width, ActionItem item, boolean c) throws Exception
  {
    String path = url == null || url.length() == 0 ? "/weshop/item/WsItemDetail" : url;
    return new CommodityPage(request(activity, path, params + "&NavID=" + navId));
  }
  // Comments and photo picker
  /** A page of comments on a goods item or a shop; params name it ("&targetId=..&kind=.."). */
  public static CommentPage getItemComments(Context context, String params, int page, int size) throws Exception
  {
    return new CommentPage(request(context, "/weshop/item/WsCommentList", params + "&CurrentPage=" + page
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
    return new ShopDetailPayload(request(context, "/weshop/item/WsCommentPost", "targetId=" + targetId + "&kind="
        + kind + "&content=" + java.net.URLEncoder.encode(text, "UTF-8") + "&replyCommentId=" + replyCommentId
        + "&replyUserId=" + replyUserId + "&PicIds=" + picIds + orderParams));
  }

  public static ActionInfo deleteComment(Context context, long commentId) throws Exception
  {
    return new ActionInfo(request(context, "/weshop/item/WsCommentDelete", "commentId=" + commentId)
        .getObject("StatusInfo"));
  }
  // Nearby shops and friend dynamics
  /** A page of nearby shops in an area (0: the first area), matching keyword when not empty. */
  public static ShopListResult getShopList(Context context, int areaId, String keyword, int page, int size) throws Exception
  {
    return new ShopListResult(request(context, "/weshop/shoploc/WsShopLocList", "areaId=" + areaId + "&keywords="
        + java.net.URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + size));
  }

  public static FriendDynamicList getFriendDynamics(Context context, int page, int size) throws Exception
  {
    return new FriendDynamicList(request(context, "/weshop/user/WsFriendDynamics", "CurrentPage=" + page
        + "&PageSize=" + size));
  }
  // Addresses and regions
  public static AddressListResult loadReceiverAddresses(Context context) throws Exception
  {
    return new AddressListResult(request(context, "/weshop/user/WsReceiverList", ""));
  }

  /** The user's default address, or null when there is none. */
  public static ReceiverInfo fetchDefaultAddress(Context context) throws Exception
  {
    AgentResult r = request(context, "/weshop/user/WsReceiverDefault", "");
    if (!new ActionInfo(r.getObject("StatusInfo")).success)
      return null;
    ReceiverInfo receiver = new ReceiverInfo();
    r.fill(receiver);
    return receiver;
  }

  /** Saves an existing address (all fields, including isDefault). */
  public static ActionInfo updateReceiverAddress(Context context, ReceiverInfo r) throws Exception
  {
    return new ActionInfo(request(context, "/weshop/user/WsReceiverUpdate", "ID=" + r.id + "&Province=" + r.provinceId
        + "&City=" + r.cityId + "&District=" + r.districtId + "&postCode=" + java.net.URLEncoder.encode(r.postCode, "UTF-8")
        + "&address=" + java.net.URLEncoder.encode(r.detailAddress, "UTF-8") + "&receiverName=" + java.net.URLEncoder.encode(r.receiverName, "UTF-8")
        + "&mobileNumber=" + java.net.URLEncoder.encode(r.mobileNumber, "UTF-8") + "&IsDefault=" + r.isDefault).getObject("StatusInfo"));
  }

  /** The regions under parentId (1 = the country, whose children are the provinces). */
  public static CityListResponse getCityList(Context context, int parentId) throws Exception
  {
    return new CityListResponse(request(context, "/weshop/user/WsRegionList", "ParentID=" + parentId));
  }
  // Cart and order submit
  /** The user's cart by shop, with the default address; actionParam "&SkuID=n&BuyCount=m" first adds that SKU. */
  public static OrderCartData loadCart(Context context, String actionParam) throws Exception
  {
    return new OrderCartData(request(context, "/weshop/order/WsOrderCart", actionParam == null ? "" : actionParam));
  }

  /** Sets a SKU's count in the user's cart (refused above its stock). */
  public static ActionInfo updateCartCount(Context context, int skuId, int count) throws Exception
  {
    return new ActionInfo(request(context, "/weshop/order/WsCartUpdate", "SkuID=" + skuId + "&Count=" + count).getObject("StatusInfo"));
  }

  /** One item to buy now ("&SkuID=n"). */
  public static OrderSubmitInfo loadBuyNow(Context context, String actionParam) throws Exception
  {
    return new OrderSubmitInfo(request(context, "/weshop/order/WsOrderSubmitInfo", actionParam));
  }

  /** The discount and gift for buying count of the item in actionParam. */
  public static SubmitResponse priceBuyNow(Context context, String actionParam, int count) throws Exception
  {
    return new SubmitResponse(request(context, "/weshop/order/WsOrderSubmitCalc", actionParam.replaceAll("&BuyCount=[^&]*", "")
        + "&BuyCount=" + count));
  }
  // After the order
  /** A page of my orders; a host page opened with "FilterType=N" lists only those. */
  public static OrderData fetchOrders(android.app.Activity activity, long userId, int size, int page) throws Exception
  {
    String filter = "";
    if (activity instanceof cn.zhui.client3679244.BaseActivity)
      filter = "&" + ((cn.zhui.client3679244.BaseActivity) activity).actionItem.actionParam;
    return new OrderData(request(activity, "/weshop/order/WsOrderList", "UserId=" + userId
        + "&CurrentPage=" + page + "&PageSize=" + size + filter));
  }

  /** One order in detail; param names it ("&OID=N"). */
  public static OrderDetailData fetchOrder(Context context, String param) throws Exception
  {
    return new OrderDetailData(request(context, "/weshop/order/WsOrderDetail", param));
  }

  public static LogisticResult getLogistics(Context context, String param) throws Exception
  {
    return new LogisticResult(request(context, "/weshop/order/WsOrderLogistics", param));
  }

  /** Confirms receipt of an order with a review (text and stored pictures). */
  public static ShopDetailPayload submitAppraise(Context context, long itemId, String msg, long a, long b, long c,
      String picIds, String orderParams) throws Exception
  {
    return new ShopDetailPayload(request(context, "/weshop/order/WsOrderFinish", orderParams
        + "&msg=" + java.net.URLEncoder.encode(msg, "UTF-8") + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8")));
  }
  // Shop user
  /** An image's URL at size x size. */
  public static String getImageUrl(Context context, String url, int size)
  {
    return getImageUrl(context, url, size, size);
  }

  /** A page of a user's homepage; param is "&hpUid=N" with "&kid=N" for a tab. */
  public static PersonalCenterResult loadList(Context context, String param, int page, int size) throws Exception
  {
    return new PersonalCenterResult(request(context, "/weshop/user/WsUserHomePage", param
        + "&CurrentPage=" + page + "&PageSize=" + size));
  }

  public static HomePage getHomePage(Context context, String param, int page, int size) throws Exception
  {
    return new HomePage(request(context, "/weshop/user/WsUserHomePage", param
        + "&CurrentPage=" + page + "&PageSize=" + size));
  }

  /** Follows the homepage's owner through the profile link the homepage gave. */
  public static ImageLoadResult fetchUserInfo(Context context, String url) throws Exception
  {
    return new ImageLoadResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + url
        + (url.indexOf('?') < 0 ? "?" : "") + UrlBuilder.getCommonParams(context), 0, false, false));
  }

  public static UserInfoResponse getUserInfo(Context context) throws Exception
  {
    return new UserInfoResponse(request(context, "/weshop/user/WsUserInfo", ""));
  }
}

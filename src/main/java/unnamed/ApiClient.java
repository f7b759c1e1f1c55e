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
  /** GET base + path + "." + extension + "?" + params + common params, not cached; the reply must parse. */
  static AgentResult shopGet(Context context, String path, String params) throws Exception
  {
    return HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + path + "." + UrlBuilder.extension + "?" + params
        + UrlBuilder.getCommonParams(context), 0, false, false);
  }

  public static AddressListResult loadReceiverAddresses(Context context) throws Exception
  {
    return new AddressListResult(shopGet(context, "/weshop/user/WsReceiverList", ""));
  }

  /** The user's default address, or null when there is none. */
  public static ReceiverInfo fetchDefaultAddress(Context context) throws Exception
  {
    AgentResult r = shopGet(context, "/weshop/user/WsReceiverDefault", "");
    if (!new ActionInfo(r.getObject("StatusInfo")).success)
      return null;
    ReceiverInfo receiver = new ReceiverInfo();
    r.fill(receiver);
    return receiver;
  }

  /** Saves an existing address (all fields, including isDefault). */
  public static ActionInfo updateReceiverAddress(Context context, ReceiverInfo r) throws Exception
  {
    return new ActionInfo(shopGet(context, "/weshop/user/WsReceiverUpdate", "ID=" + r.id + "&Province=" + r.provinceId
        + "&City=" + r.cityId + "&District=" + r.districtId + "&postCode=" + java.net.URLEncoder.encode(r.postCode, "UTF-8")
        + "&address=" + java.net.URLEncoder.encode(r.detailAddress, "UTF-8") + "&receiverName=" + java.net.URLEncoder.encode(r.receiverName, "UTF-8")
        + "&mobileNumber=" + java.net.URLEncoder.encode(r.mobileNumber, "UTF-8") + "&IsDefault=" + r.isDefault).getObject("StatusInfo"));
  }

  /** The regions under parentId (1 = the country, whose children are the provinces). */
  public static CityListResponse getCityList(Context context, int parentId) throws Exception
  {
    return new CityListResponse(shopGet(context, "/weshop/user/WsRegionList", "ParentID=" + parentId));
  }
  // Cart and order submit (issue 15)
  /** The user's cart by shop, with the default address; actionParam "&SkuID=n&BuyCount=m" first adds that SKU. */
  public static OrderCartData loadCart(Context context, String actionParam) throws Exception
  {
    return new OrderCartData(shopGet(context, "/weshop/order/WsOrderCart", actionParam == null ? "" : actionParam));
  }

  /** Sets a SKU's count in the user's cart (refused above its stock). */
  public static ActionInfo updateCartCount(Context context, int skuId, int count) throws Exception
  {
    return new ActionInfo(shopGet(context, "/weshop/order/WsCartUpdate", "SkuID=" + skuId + "&Count=" + count).getObject("StatusInfo"));
  }

  /** One item to buy now ("&SkuID=n"). */
  public static OrderSubmitInfo loadBuyNow(Context context, String actionParam) throws Exception
  {
    return new OrderSubmitInfo(shopGet(context, "/weshop/order/WsOrderSubmitInfo", actionParam));
  }

  /** The discount and gift for buying count of the item in actionParam. */
  public static SubmitResponse priceBuyNow(Context context, String actionParam, int count) throws Exception
  {
    return new SubmitResponse(shopGet(context, "/weshop/order/WsOrderSubmitCalc", actionParam.replaceAll("&BuyCount=[^&]*", "")
        + "&BuyCount=" + count));
  }
  // Payment (issue 16)
  // After the order (issue 17)
  // Coupons (issue 18)
  // Shop user (issue 19)
}

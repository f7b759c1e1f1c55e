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
  /** A media request (path without extension, e.g. "/media/Video") for one source. */
  public static MediaReply loadMedia(Context context, String path, String sourceId) throws Exception
  {
    return new MediaReply(HttpClient.request(context, accountUrl(context, path, "&SourceID=" + accountEnc(sourceId)), 0,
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

  // Accounts and settings (issue 10)
  /** Registers a user and logs them in: u, p, email, phone. */
  public static LoginResponse register(Context context, String user, String password, String email, String phone)
      throws Exception
  {
    return new LoginResponse(HttpClient.request(context, accountUrl(context, "/passport/UserReg", "&u=" + accountEnc(user) + "&p="
        + accountEnc(password) + "&email=" + accountEnc(email) + "&phone=" + accountEnc(phone)), 0, false, true));
  }

  /** Changes the logged-in user's nickname; the old one must match. */
  public static CommaSeparatedList changeNickname(Context context, String oldNickname, String nickname) throws Exception
  {
    return new CommaSeparatedList(HttpClient.request(context, accountUrl(context, "/passport/UserNickEdit", "&OldNickName="
        + accountEnc(oldNickname) + "&NickName=" + accountEnc(nickname)), 0, false, true));
  }

  /** News newer than lastId. */
  public static News checkNew(Context context, long lastId) throws Exception
  {
    return new News(HttpClient.request(context, accountUrl(context, "/utility/CheckNew", "&LastID=" + lastId), 0, false, true));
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

  /** base + path + "." + extension + "?" + params + common params. */
  static String accountUrl(Context context, String path, String params)
  {
    return UrlBuilder.getBaseUrl(context, "") + path + "." + UrlBuilder.extension + "?" + params
        + UrlBuilder.getCommonParams(context);
  }

  static String accountEnc(String s)
  {
    return java.net.URLEncoder.encode(s == null ? "" : s);
  }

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

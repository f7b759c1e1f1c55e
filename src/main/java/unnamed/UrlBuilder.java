package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client3679244.R;

/** Builds the app server's URLs: base + "/path." + extension + "?" + params + common params. */
public class UrlBuilder
{
  public static String extension = "json";
  public static String loginString = "";

  /**
   * The server's base URL: the action's own server where it names one, else the setting (string
   * resource server_url, or the system property of that name where it is set).
   */
  public static String getBaseUrl(Context context, String server)
  {
    if (server != null && server.startsWith("http"))
      return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    return System.getProperty("server_url", context.getString(R.string.server_url));
  }

  /** The parameters every request carries, starting with "&". */
  public static String getCommonParams(Context context)
  {
    return "&loginstr=" + URLEncoder.encode(loginString == null ? "" : loginString);
  }
}

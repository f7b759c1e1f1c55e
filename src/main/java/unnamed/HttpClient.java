/*
 * Fetches bytes by GET with fixed timeouts. The bytes are either parsed as UTF-8 JSON into an
 * AgentResult or decoded as a bitmap. request keeps a process-wide cache of reply text keyed by
 * URL, with its store time, read and written under a lock on the map.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

/** HTTP GET to the app server. */
public class HttpClient
{
  private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

  /**
   * Fetches url and parses its JSON reply. With useCache, a reply younger than cacheTime seconds
   * is taken from memory; noCookies leaves the session cookie out.
   */
  public static AgentResult request(Context context, String url, int cacheTime, boolean useCache, boolean noCookies)
      throws IOException, org.json.JSONException
  {
    synchronized (cache)
    {
      Object[] hit = cache.get(url);
      // With cacheTime 60, an entry stored 30000 ms ago is reused; at 60000 ms it is refetched.
      // The cached text is parsed again, so each caller gets its own AgentResult.
      if (useCache && cacheTime > 0 && hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L)
        return new AgentResult(new JSONObject((String) hit[1]));
    }
    String text = new String(get(url), "UTF-8");
    AgentResult result = new AgentResult(new JSONObject(text));
    // Parsing happens before this point, so only a reply that parsed as JSON is cached.
    if (useCache && cacheTime > 0)
      synchronized (cache)
      {
        cache.put(url, new Object[] { System.currentTimeMillis(), text });
      }
    return result;
  }

  public static Bitmap getBitmap(Context context, String url) throws IOException
  {
    byte[] data = get(url);
    return BitmapFactory.decodeByteArray(data, 0, data.length);
  }

  private static byte[] get(String url) throws IOException
  {
    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
    conn.setConnectTimeout(10000);
    conn.setReadTimeout(20000);
    try
    {
      // Any status other than 200 throws, so callers never parse an error body.
      if (conn.getResponseCode() != 200)
        throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
      InputStream in = conn.getInputStream();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0;)
        out.write(buf, 0, n);
      return out.toByteArray();
    }
    finally
    {
      // Runs on success and on failure alike, so the connection is always released.
      conn.disconnect();
    }
  }
}

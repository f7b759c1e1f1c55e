/*
 * Static helpers sharing no state: converting dip to pixels by screen density, looking up a
 * drawable by name, checking connectivity, and turning a string into an MD5 hex key.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

/** Small device helpers. */
public class NetworkUtils
{
  public static int dipToPx(Context context, float dip)
  {
    // Adding 0.5 before the int cast rounds to nearest: 3 dip at density 1.5 is 4.5, plus 0.5
    // gives 5, where a plain cast would give 4.
    return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static int getDrawableId(Context context, String name)
  {
    // getIdentifier returns 0 when no drawable has that name.
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }

  public static boolean isNetworkAvailable(Context context)
  {
    NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // No active network yields null, which counts as offline.
    return info != null && info.isConnected();
  }

  /** A file-name-safe key for a URL. */
  public static String hash(String text)
  {
    try
    {
      StringBuilder sb = new StringBuilder();
      // Each digest byte becomes two lowercase hex digits, so the key has 32 characters; %02x
      // keeps leading zeros, so byte 0x0a gives "0a".
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
        sb.append(String.format("%02x", b));
      return sb.toString();
    }
    catch (Exception e)
    {
      // If MD5 or UTF-8 is unavailable, the key falls back to the hex of hashCode, which is
      // shorter and collides more easily.
      return Integer.toHexString(text.hashCode());
    }
  }
}

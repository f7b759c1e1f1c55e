/*
 * Sets a cached bitmap at once. Otherwise it shows the optional placeholder and starts a thread
 * that loads the bitmap, caches it by URL and posts it to the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;

/** Loads images from the server into views, off the main thread, keeping them in memory. */
public class ImageLoader
{
  private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
  private final Handler handler = new Handler(Looper.getMainLooper());

  public void loadImage(Context context, String url, ImageView view, int width, int height, String key, int flags)
  {
    loadImage(context, url, view, null, width, height, key, flags);
  }

  /** Shows placeholder (when given) until the image at url has loaded. */
  public void loadImage(final Context context, final String url, final ImageView view, Bitmap placeholder,
      int width, int height, String key, int flags)
  {
    if (view == null || url == null || url.length() == 0)
      return;
    // The tag records the latest URL asked of this view. A late result for an earlier URL is then
    // dropped when the view has been reused.
    view.setTag(url);
    Bitmap hit;
    synchronized (cache)
    {
      hit = cache.get(url);
    }
    if (hit != null)
    {
      view.setImageBitmap(hit);
      return;
    }
    if (placeholder != null)
      view.setImageBitmap(placeholder);
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          // URLs starting with http are fetched over the network; anything else is read as a local
          // file path.
          final Bitmap bitmap = url.startsWith("http") ? HttpClient.getBitmap(context, url)
              : android.graphics.BitmapFactory.decodeFile(url);
          // A failed decode caches nothing, so a later call tries again.
          if (bitmap == null)
            return;
          synchronized (cache)
          {
            cache.put(url, bitmap);
          }
          handler.post(new Runnable()
          {
            public void run()
            {
              if (url.equals(view.getTag()))
                view.setImageBitmap(bitmap);
            }
          });
        }
        catch (Exception e)
        {
          ApiClient.log("ImageLoader", url + ": " + e);
        }
      }
    }).start();
  }
}

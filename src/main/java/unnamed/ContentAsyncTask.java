/*
 * Fetches an image on the AsyncTask worker thread and sets it as a view's background back on the
 * UI thread; a failed fetch leaves the background unchanged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a background image into a view. */
public final class ContentAsyncTask extends AsyncTask<Object, Void, Bitmap>
{
  private final Activity activity;
  private final View view;
  private final String url;

  public ContentAsyncTask(Activity activity, View view, String url)
  {
    this.activity = activity;
    this.view = view;
    this.url = url;
  }

  protected Bitmap doInBackground(Object... args)
  {
    try
    {
      // The path goes through ApiClient.getImageUrl, with both size arguments 0, before the fetch.
      return HttpClient.getBitmap(activity, ApiClient.getImageUrl(activity, url, 0, 0));
    }
    catch (Exception e)
    {
      ApiClient.log("ContentAsyncTask", url + ": " + e);
      return null;
    }
  }

  protected void onPostExecute(Bitmap bitmap)
  {
    if (bitmap != null)
      view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
  }
}

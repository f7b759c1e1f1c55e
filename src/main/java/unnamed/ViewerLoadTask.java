/*
 * Asks the /media/Video endpoint about the source id in the background, downloads the reply's
 * video URL into a file and toasts the outcome on the main thread. doInBackground returns either
 * the saved path or a message to show, and the saved flag, set only once the download has
 * returned, tells onPostExecute which of the two it received.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import cn.zhui.client3679244.ImageViewerActivity;
import cn.zhui.client3679244.R;

/** Downloads the video that belongs to the viewer's picture into the app's movies folder. */
final class ViewerLoadTask extends AsyncTask<Void, Void, String>
{
  private final ImageViewerActivity activity;
  private final String sourceId;
  private boolean saved;

  ViewerLoadTask(ImageViewerActivity activity, String sourceId)
  {
    this.activity = activity;
    this.sourceId = sourceId;
  }

  @Override
  protected String doInBackground(Void... none)
  {
    try
    {
      MediaReply reply = ApiClient.loadMedia(activity, "/media/Video", sourceId);
      if (!reply.status.success)
        return reply.status.message;
      // getExternalFilesDir returns null when external storage is unavailable, so the app's
      // internal files folder is used instead.
      File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
      File file = new File(dir == null ? activity.getFilesDir() : dir, fileName(reply.videoUrl));
      ApiClient.download(reply.videoUrl, file);
      saved = true;
      return file.getPath();
    }
    catch (Exception e)
    {
      ApiClient.logError("Viewer", "download failed", e);
      return activity.getString(R.string.network_error);
    }
  }

  private static String fileName(String url)
  {
    String name = android.net.Uri.parse(url).getLastPathSegment();
    // A URL with no last path segment would give no name, so the file falls back to video.
    return name == null || name.length() == 0 ? "video" : name;
  }

  @Override
  protected void onPostExecute(String result)
  {
    Toast.makeText(activity, saved ? activity.getString(R.string.media_saved, result) : result, Toast.LENGTH_LONG).show();
  }
}

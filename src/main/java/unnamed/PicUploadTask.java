/*
 * Uploads picture n of the review's picked pictures on a background thread. It reads the picture's
 * bytes, POSTs them raw to the order picture upload endpoint, and parses the JSON reply into a
 * PicGroup. Progress is published at 50 once the body is sent. On the UI thread, onPostExecute
 * either shows a failure message or adds the group to the view's uploaded pictures and sets the
 * picture to 100.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopEvaluationView;

/** Uploads picked picture n (POST of its bytes); the stored picture joins the review's pictures. */
public final class PicUploadTask extends AsyncTask<Void, Integer, PicGroup>
{
  private final WeShopEvaluationView view;
  private final int n;

  public PicUploadTask(WeShopEvaluationView view, int n)
  {
    this.view = view;
    this.n = n;
  }

  @Override
  protected final PicGroup doInBackground(Void... params)
  {
    BaseActivity activity = WeShopEvaluationView.getActivity(view);
    try
    {
      Uri uri = (Uri) WeShopEvaluationView.getPicAdapter(view).getPic(n).source;
      // File URIs are opened by their path; any other scheme goes through the content resolver.
      InputStream in = "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath())
          : activity.getContentResolver().openInputStream(uri);
      ByteArrayOutputStream data = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      // The whole picture is buffered in memory before the connection opens; the loop stops when
      // read returns 0 or -1.
      for (int k; (k = in.read(buf)) > 0;)
        data.write(buf, 0, k);
      in.close();
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderPicUpload." + UrlBuilder.extension + "?"
          + UrlBuilder.getCommonParams(activity);
      HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setDoOutput(true);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Content-Type", "application/octet-stream");
      OutputStream out = conn.getOutputStream();
      out.write(data.toByteArray());
      out.close();
      // The adapter shows 50 once the body is written; 100 is set only after a successful reply.
      publishProgress(50);
      InputStream reply = conn.getInputStream();
      ByteArrayOutputStream text = new ByteArrayOutputStream();
      for (int k; (k = reply.read(buf)) > 0;)
        text.write(buf, 0, k);
      conn.disconnect();
      // The reply is decoded as UTF-8 only after the whole stream has been read.
      return new PicGroup(new AgentResult(new JSONObject(text.toString("UTF-8"))));
    }
    catch (Exception e)
    {
      ApiClient.logError("PicUploadTask", "upload " + n, e);
      // Null covers any read, network or parse failure, and onPostExecute shows the did_fail
      // string for it.
      return null;
    }
  }

  @Override
  protected final void onProgressUpdate(Integer... progress)
  {
    WeShopEvaluationView.getPicAdapter(view).getPic(n).progress = progress[0];
    WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
  }

  @Override
  protected final void onPostExecute(PicGroup group)
  {
    // A reply with no pictures also counts as a failure, and its status message is shown.
    if (group == null || !group.status.success || group.pics.isEmpty())
    {
      WeShopEvaluationView.showMessage(view, WeShopEvaluationView.getActivity(view),
          group == null ? WeShopEvaluationView.getActivity(view).getString(cn.zhui.client3679244.R.string.did_fail)
              : group.status.message);
      return;
    }
    WeShopEvaluationView.getUploadedPics(view).add(group);
    WeShopEvaluationView.getPicAdapter(view).getPic(n).progress = 100;
    WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
  }
}

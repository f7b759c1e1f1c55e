/*
 * Runs off the main thread and requests the first page of 20 history messages. Each message
 * becomes one line: time and title separated by two spaces, then the content on a new line.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client3679244.view.WeShopMessageHistroyListView;

/** Fetches the user's message history and hands its lines to the list. */
final class HistoryLoadRunnable implements Runnable
{
  private final HistoryLoader loader;

  HistoryLoadRunnable(HistoryLoader loader)
  {
    this.loader = loader;
  }

  public final void run()
  {
    final WeShopMessageHistroyListView view = loader.listView;
    try
    {
      AgentResult r = ApiClient.request(view.getContext(), "/weshop/user/WsMessageHistory",
          "CurrentPage=1&PageSize=20");
      final ActionInfo status = new ActionInfo(r.getObject("StatusInfo"));
      final ArrayList<String> lines = new ArrayList<String>();
      JSONArray messages = r.json.optJSONArray("messages");
      // A missing messages array yields an empty list rather than an error.
      for (int i = 0; messages != null && i < messages.length(); i++)
      {
        JSONObject m = messages.getJSONObject(i);
        lines.add(m.optString("time") + "  " + m.optString("title") + "\n" + m.optString("content"));
      }
      // showMessages touches views, so it is posted to the main looper rather than called from
      // this thread.
      new Handler(Looper.getMainLooper()).post(new Runnable()
      {
        public void run()
        {
          view.showMessages(status, lines);
        }
      });
    }
    catch (Exception e)
    {
      // On failure the error is only logged; the list view is not told.
      ApiClient.logError("HistoryLoadRunnable", "history", e);
    }
  }
}

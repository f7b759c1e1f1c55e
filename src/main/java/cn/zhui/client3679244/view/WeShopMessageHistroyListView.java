package cn.zhui.client3679244.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionInfo;
import unnamed.HistoryLoader;

/** The user's message history, newest first. */
public class WeShopMessageHistroyListView extends ListView
{
  public WeShopMessageHistroyListView(Context context)
  {
    super(context);
    new HistoryLoader(this).load();
  }

  /** Shows the messages loaded, or the status message when the load failed. */
  public void showMessages(ActionInfo status, ArrayList<String> lines)
  {
    if (!status.success)
      lines.add(status.message);
    setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, lines));
  }
}

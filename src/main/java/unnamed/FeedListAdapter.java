package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.CListFullView;

/** Posts of a feed: avatar, author and time, the text; a tap opens the post's action. */
public class FeedListAdapter extends BaseAdapter
{
  public ArrayList items;
  final BaseActivity activity;

  public FeedListAdapter(CListFullView view, BaseActivity activity, ActionItem listParams, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
  }

  public int getCount()
  {
    return items.size();
  }

  public Object getItem(int position)
  {
    return items.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    FeedItem item = (FeedItem) items.get(position);
    if (item instanceof FeedFooterItem)
      return RowViews.footer(activity);
    return RowViews.row(activity, item.avatarUrl, item.userName + "  " + item.time, item.text, item.actionItem);
  }
}

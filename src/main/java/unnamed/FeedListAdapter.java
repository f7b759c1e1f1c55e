/*
 * Supplies feed rows to RowListAdapter through rows() and builds each view with RowViews. A
 * FeedFooterItem becomes the footer row. Any other item becomes a row of avatar, name and time
 * joined by two spaces, text, and its action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.CListFullView;

/** Posts of a feed: avatar, author and time, the text; a tap opens the post's action. */
public class FeedListAdapter extends RowListAdapter
{
  public ArrayList items;
  final BaseActivity activity;

  public FeedListAdapter(CListFullView view, BaseActivity activity, ActionItem listParams, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
  }

  protected List<?> rows()
  {
    return items;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Every element of items must be a FeedItem, or this cast fails.
    FeedItem item = (FeedItem) items.get(position);
    if (item instanceof FeedFooterItem)
      return RowViews.footer(activity);
    return RowViews.row(activity, item.avatarUrl, item.userName + "  " + item.time, item.text, item.actionItem);
  }
}

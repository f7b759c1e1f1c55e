/*
 * Adapts a list of ContentItem rows to views built by RowViews; a ContentFooterItem in the list
 * becomes the footer view instead of a row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.CListFullView;

/** Rows of a content list: picture, title, summary and date; a tap opens the row's action. */
public class ContentListAdapter extends RowListAdapter
{
  /**
   * The caller's own list, not a copy; getView casts every entry to ContentItem.
   */
  public ArrayList items;
  final BaseActivity activity;
  final ActionItem listParams;

  public ContentListAdapter(CListFullView view, BaseActivity activity, ActionItem listParams, ArrayList items)
  {
    this.activity = activity;
    this.listParams = listParams;
    this.items = items;
  }

  protected List<?> rows()
  {
    return items;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    ContentItem item = (ContentItem) items.get(position);
    if (item instanceof ContentFooterItem)
      return RowViews.footer(activity);
    // A non-empty date follows the summary after two spaces: summary "abc" and date "d1" give "abc
    // d1".
    return RowViews.row(activity, item.imageUrl, item.title, item.summary + (item.date.length() > 0 ? "  " + item.date : ""),
        item.actionItem);
  }
}

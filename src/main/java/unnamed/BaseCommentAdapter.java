package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * PLACEHOLDER written by the shop area so its lists compile before the lists issue (6) lands: on
 * merge, keep the other side's BaseCommentAdapter and drop this file. A list adapter whose rows
 * come from its item-view hook.
 */
public abstract class BaseCommentAdapter extends BaseAdapter
{
  protected final CommentAdapterListener listener;

  public BaseCommentAdapter(Context context, CommentAdapterListener listener, List items)
  {
    this.listener = listener;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    return getItemView(position, convertView, parent);
  }

  public View getItemView(int position, View convertView, ViewGroup parent)
  {
    return createItemView(position, convertView, parent);
  }

  protected View createItemView(int position, View convertView, ViewGroup parent)
  {
    return convertView;
  }
}

package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A list adapter that knows its list's scroll listener; subclasses make the item views. */
public abstract class BaseCommentAdapter extends BaseAdapter
{
  protected final Context context;
  protected final CommentAdapterListener listener;
  protected List items;

  public BaseCommentAdapter(Context context, CommentAdapterListener listener, List items)
  {
    this.context = context;
    this.listener = listener;
    this.items = items;
  }

  public View getItemView(int position, View convertView, ViewGroup parent)
  {
    return createItemView(position, convertView, parent);
  }

  protected View createItemView(int position, View convertView, ViewGroup parent)
  {
    return convertView;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    return getItemView(position, convertView, parent);
  }
}

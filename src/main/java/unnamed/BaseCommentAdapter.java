package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A row adapter over a list that the shop, order, comment and product lists share. */
public abstract class BaseCommentAdapter extends BaseAdapter
{
  protected final Activity activity;
  protected final CommentAdapterListener listener;
  protected final List list;

  public BaseCommentAdapter(Activity activity, CommentAdapterListener listener, List list)
  {
    this.activity = activity;
    this.listener = listener;
    this.list = list;
  }

  public int getCount()
  {
    return list.size();
  }

  public Object getItem(int position)
  {
    return list.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    return createItemView(position, convertView, parent);
  }

  /** The row at position, made from convertView where it can be reused. */
  protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}

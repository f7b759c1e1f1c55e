package unnamed;

import android.widget.BaseAdapter;

import java.util.List;

/** An adapter whose rows are the entries of one list, each row's id its position. */
public abstract class RowListAdapter extends BaseAdapter
{
  /** The list the rows show. */
  protected abstract List<?> rows();

  public int getCount()
  {
    return rows().size();
  }

  public Object getItem(int position)
  {
    return rows().get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }
}

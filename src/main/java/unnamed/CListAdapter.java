/*
 * Builds one row per stored item, with a title that takes the spare width beside a remove button,
 * for the list view that owns this adapter. The rows come from the items list through rows(), and
 * each remove button gets a listener bound to this adapter and its item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.CListView;

/** Rows of a list the user keeps: title and a remove button. */
public class CListAdapter extends RowListAdapter
{
  public final ArrayList<ContentItem> items;
  public final CListView listView;
  public final Context context;
  final String path;

  public CListAdapter(CListView listView, Context context, String path, ArrayList<ContentItem> items)
  {
    this.listView = listView;
    this.context = context;
    this.path = path;
    this.items = items;
  }

  protected List<?> rows()
  {
    return items;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    ContentItem item = items.get(position);
    // A fresh row is built on every call, so convertView is never reused.
    LinearLayout row = new LinearLayout(context);
    row.setPadding(12, 12, 12, 12);
    TextView title = new TextView(context);
    title.setText(item.title);
    title.setTextSize(16);
    // A zero width with weight 1 makes the title fill whatever space the button leaves.
    row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    Button remove = new Button(context);
    remove.setText(R.string.list_remove);
    // Keeping the button unfocusable lets the list row still receive its own clicks.
    remove.setFocusable(false);
    remove.setOnClickListener(new RemoveClickListener(this, item));
    row.addView(remove);
    return row;
  }
}

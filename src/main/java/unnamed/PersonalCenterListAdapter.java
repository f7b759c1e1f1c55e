/*
 * Binds homepage sections to plain TextView rows: a row's text is the section's detail content,
 * then one line per item title. A tap dispatches the first item's action and sets the view's
 * reload flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/** Rows of homepage sections: the section's text and its items' titles; a tap runs the first item. */
public class PersonalCenterListAdapter extends RowListAdapter
{
  public ArrayList<ShopSection> data;
  private final WeShopPersonalCenterView view;
  private final Context context;

  public PersonalCenterListAdapter(WeShopPersonalCenterView view, Context context, ArrayList<ShopSection> data)
  {
    this.view = view;
    this.context = context;
    this.data = data;
  }

  protected List<?> rows()
  {
    return data;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A recycled view that is not a TextView is replaced with a new one.
    TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
    row.setPadding(16, 16, 16, 16);
    final ShopSection section = data.get(position);
    // Null content counts as empty, so the row then starts with a newline.
    StringBuilder text = new StringBuilder(section.detail.content == null ? "" : section.detail.content);
    for (ListItem item : section.data.items)
      text.append("\n").append(item.title);
    row.setText(text);
    // A section without items gets no listener, since get(0) would fail.
    row.setOnClickListener(section.data.items.isEmpty() ? null : new View.OnClickListener()
    {
      public void onClick(View v)
      {
        ActionDispatcher.dispatch(context, section.data.items.get(0).actionItem, null);
        WeShopPersonalCenterView.setNeedsReload(view, true);
      }
    });
    return row;
  }
}

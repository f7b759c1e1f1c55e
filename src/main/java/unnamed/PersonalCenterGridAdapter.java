/*
 * Binds a list of two-cell rows built in code. On first use, getView creates a horizontal row with
 * two equal cells and keeps their picture and title views in a holder stored as the row's tag,
 * then fills both cells from the row's pair. A tap on the first cell runs a
 * PersonalCenterItemClickListener; a tap on the second runs a PersonalCenterOrderClickListener.
 * rows() hands the same list to the base adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/** Rows of two cells (picture and title), their views kept in a PersonalCenterItemHolder; a tap runs the cell's action. */
public class PersonalCenterGridAdapter extends RowListAdapter
{
  public ArrayList<ListItem[]> data;
  public Activity activity;
  public WeShopPersonalCenterView view;

  public PersonalCenterGridAdapter(WeShopPersonalCenterView view, Context context, ArrayList<ListItem[]> rows)
  {
    this.view = view;
    this.activity = (Activity) context;
    this.data = rows;
  }

  protected List<?> rows()
  {
    return data;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    PersonalCenterItemHolder holder;
    // Cells are built only for a new row; the picture and title sit at child index 0 and 1 because
    // cell() adds them in that order.
    if (convertView == null)
    {
      LinearLayout row = new LinearLayout(activity);
      holder = new PersonalCenterItemHolder(view);
      holder.layoutOrders = cell(row);
      holder.iconOrders = (ImageView) holder.layoutOrders.getChildAt(0);
      holder.textTitleOrders = (TextView) holder.layoutOrders.getChildAt(1);
      holder.layoutAddress = cell(row);
      holder.iconAddress = (ImageView) holder.layoutAddress.getChildAt(0);
      holder.textTitleAddress = (TextView) holder.layoutAddress.getChildAt(1);
      row.setTag(holder);
      convertView = row;
    }
    else
      holder = (PersonalCenterItemHolder) convertView.getTag();
    // A null entry leaves its cell invisible and without a listener, so a half-filled last row
    // keeps its layout.
    ListItem[] pair = data.get(position);
    show(holder.layoutOrders, holder.iconOrders, holder.textTitleOrders, pair[0],
        pair[0] == null ? null : new PersonalCenterItemClickListener(this, pair[0]));
    show(holder.layoutAddress, holder.iconAddress, holder.textTitleAddress, pair[1],
        pair[1] == null ? null : new PersonalCenterOrderClickListener(this, pair[1]));
    return convertView;
  }

  /** A cell of row: its picture, then its title. */
  private LinearLayout cell(LinearLayout row)
  {
    LinearLayout cell = new LinearLayout(activity);
    cell.setOrientation(LinearLayout.VERTICAL);
    cell.setPadding(8, 8, 8, 8);
    int size = NetworkUtils.dipToPx(activity, 80);
    cell.addView(new ImageView(activity), new LinearLayout.LayoutParams(size, size));
    cell.addView(new TextView(activity));
    // Width 0 with weight 1 splits the row evenly between its two cells.
    row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    return cell;
  }

  /** Shows item in a cell (an empty cell without one); a tap runs click. */
  private void show(LinearLayout cell, ImageView image, TextView title, ListItem item, View.OnClickListener click)
  {
    cell.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
    // A null listener is set too, which clears one left over from the recycled cell's previous
    // item.
    cell.setOnClickListener(click);
    if (item == null)
      return;
    // A picture needs a URL and a BaseActivity, since the imageLoader lives there; otherwise the
    // picture view is gone.
    boolean picture = !item.imageUrls.isEmpty() && activity instanceof BaseActivity;
    image.setVisibility(picture ? View.VISIBLE : View.GONE);
    // Clearing first keeps a recycled cell from showing the previous item's picture.
    image.setImageDrawable(null);
    if (picture)
    {
      int size = NetworkUtils.dipToPx(activity, 80);
      ((BaseActivity) activity).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrls.get(0), size, size),
          image, size, size, null, 0);
    }
    title.setText(item.title);
  }
}

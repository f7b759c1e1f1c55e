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

/** Rows of two cells (picture and title); a tap runs the cell's action. */
public class PersonalCenterContext extends RowListAdapter
{
  public ArrayList<ListItem[]> data;
  public Activity activity;
  public WeShopPersonalCenterView view;

  public PersonalCenterContext(WeShopPersonalCenterView view, Context context, ArrayList<ListItem[]> rows)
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
    LinearLayout row = new LinearLayout(activity);
    ListItem[] pair = data.get(position);
    for (int i = 0; i < 2; i++)
    {
      LinearLayout cell = new LinearLayout(activity);
      cell.setOrientation(LinearLayout.VERTICAL);
      cell.setPadding(8, 8, 8, 8);
      row.addView(cell, new LinearLayout.LayoutParams(0, -2, 1));
      ListItem item = pair[i];
      if (item == null)
        continue;
      if (!item.imageUrls.isEmpty() && activity instanceof BaseActivity)
      {
        ImageView image = new ImageView(activity);
        int size = NetworkUtils.dipToPx(activity, 80);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        ((BaseActivity) activity).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrls.get(0), size, size),
            image, size, size, null, 0);
      }
      TextView title = new TextView(activity);
      title.setText(item.title);
      cell.addView(title);
      cell.setOnClickListener(i == 0 ? new PersonalCenterItemClickListener(this, item)
          : new PersonalCenterOrderClickListener(this, item));
    }
    return row;
  }
}

/*
 * Keeps its own list of content items, which update replaces and rows hands to RowListAdapter.
 * getView builds each cell from scratch as a vertical layout sized from the activity's screen
 * width, with the image fetched through the activity's image loader.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.BaseActivity;

/** Cells of an image-and-text grid: picture over title; a tap opens the cell's action. */
public class ImgTxtGridAdapter extends RowListAdapter
{
  private final BaseActivity activity;
  private ArrayList<ContentItem> items = new ArrayList<ContentItem>();

  public ImgTxtGridAdapter(BaseActivity activity)
  {
    this.activity = activity;
  }

  /** Shows items (a copy, so the grid changes only here). */
  public void update(ArrayList<ContentItem> items)
  {
    // Because the list is copied, later changes to the caller's list do not show until the next
    // update call; notifyDataSetChanged then makes the grid redraw.
    this.items = new ArrayList<ContentItem>(items);
    notifyDataSetChanged();
  }

  protected List<?> rows()
  {
    return items;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    // convertView is never reused, so every call creates new views; position must lie within
    // items.
    final ContentItem item = items.get(position);
    LinearLayout cell = new LinearLayout(activity);
    cell.setOrientation(LinearLayout.VERTICAL);
    cell.setGravity(Gravity.CENTER_HORIZONTAL);
    // Integer division: on a 1080-pixel-wide screen size is 360, and the image is both laid out
    // and requested from ApiClient at 360×360.
    int size = activity.screenWidth / 3;
    ImageView image = new ImageView(activity);
    cell.addView(image, new LinearLayout.LayoutParams(size, size));
    activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, size, size), image,
        activity.defaultImage, size, size, null, 0);
    TextView title = new TextView(activity);
    title.setText(item.title);
    title.setGravity(Gravity.CENTER);
    title.setPadding(0, 4, 0, 12);
    cell.addView(title);
    // Items whose actionItem is null get no listener, so tapping their cell does nothing.
    if (item.actionItem != null)
      cell.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          ActionDispatcher.dispatch(activity, item.actionItem, null);
        }
      });
    return cell;
  }
}

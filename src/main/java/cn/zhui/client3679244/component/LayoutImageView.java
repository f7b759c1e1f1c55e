/*
 * Lays out a list of image URLs as square thumbnails in rows of three, each a quarter of the
 * activity's screen width and loaded through the activity's image loader with its default image.
 */
package cn.zhui.client3679244.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import unnamed.ApiClient;

/** A grid of small pictures, three to a row (a comment's or a post's images). */
public class LayoutImageView extends LinearLayout
{
  public LayoutImageView(Context context)
  {
    this(context, null);
  }

  public LayoutImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /** Shows images (URLs), loaded through the activity's image loader. */
  public void setImageResource(BaseActivity activity, ArrayList images)
  {
    // Clears earlier rows so a repeat call replaces the grid; an empty list leaves it empty.
    removeAllViews();
    // E.g. a 1080 px screen gives 270 px squares, three of them using 810 px of the row.
    int size = activity.screenWidth / 4;
    LinearLayout row = null;
    for (int i = 0; i < images.size(); i++)
    {
      // Entries 0, 3, 6 and so on start a new row, so seven images make rows of 3, 3 and 1.
      if (i % 3 == 0)
      {
        row = new LinearLayout(getContext());
        addView(row);
      }
      ImageView image = new ImageView(getContext());
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      image.setPadding(2, 2, 2, 2);
      row.addView(image, new LayoutParams(size, size));
      activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, String.valueOf(images.get(i)), size, size),
          image, activity.defaultImage, size, size, null, 0);
    }
  }
}

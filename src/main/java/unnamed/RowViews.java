/*
 * Static factories that build list rows in code. A row is a horizontal LinearLayout holding an
 * optional 60 dp picture and a vertical title-and-text column, and a click on it dispatches its
 * action; the footer is a centred "no more" label.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;

/** The list rows the content lists share: picture, title and text; and the "no more" footer. */
final class RowViews
{
  private RowViews()
  {
  }

  static LinearLayout row(final BaseActivity activity, String imageUrl, String title, String text, final ActionItem action)
  {
    LinearLayout row = new LinearLayout(activity);
    row.setPadding(12, 12, 12, 12);
    // An empty URL adds no image view, so the text column starts at the row's left padding.
    if (imageUrl.length() > 0)
    {
      // The same pixel size sizes the view and is passed to getImageUrl and loadImage, so the
      // requested image matches its box.
      int size = NetworkUtils.dipToPx(activity, 60);
      ImageView image = new ImageView(activity);
      row.addView(image, new LinearLayout.LayoutParams(size, size));
      activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, imageUrl, size, size), image,
          activity.defaultImage, size, size, null, 0);
    }
    LinearLayout texts = new LinearLayout(activity);
    texts.setOrientation(LinearLayout.VERTICAL);
    texts.setPadding(12, 0, 0, 0);
    TextView titleView = new TextView(activity);
    titleView.setText(title);
    titleView.setTextSize(16);
    texts.addView(titleView);
    TextView textView = new TextView(activity);
    textView.setText(text);
    texts.addView(textView);
    // With zero width and weight 1, the text column takes whatever width the picture leaves.
    row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    // With a null action the row gets no click listener and does nothing when tapped.
    if (action != null)
      row.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          ActionDispatcher.dispatch(activity, action, null);
        }
      });
    return row;
  }

  static TextView footer(BaseActivity activity)
  {
    TextView footer = new TextView(activity);
    footer.setText(R.string.list_no_more);
    footer.setGravity(android.view.Gravity.CENTER);
    footer.setPadding(0, 16, 0, 16);
    return footer;
  }
}

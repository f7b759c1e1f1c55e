/*
 * Builds friend-post rows in code with two view types: type 0 for posts with images, which holds a
 * LayoutImageView grid, and type 1 for posts without, which holds an extra text view. Each type
 * builds its row once and keeps a holder in the row's tag. On reuse, the shared bind fills avatar,
 * name, time, title, subtitle and the like and comment counters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.component.LayoutImageView;
import cn.zhui.client3679244.component.RoundImageView;
import cn.zhui.client3679244.view.WeShopFriendDynamicView;

/** Friends' posts: rows with a picture grid, and rows with extra text (no pictures). */
public final class FriendDynamicAdapter extends BaseAdapter
{
  private final WeShopFriendDynamicView view;
  private final BaseActivity activity;
  private final ArrayList<FriendDynamicList.Dynamic> items;

  public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<FriendDynamicList.Dynamic> items)
  {
    this.view = view;
    this.activity = activity;
    this.items = items;
  }

  public int getCount() { return items.size(); }
  public Object getItem(int position) { return items.get(position); }
  public long getItemId(int position) { return position; }
  /**
   * Must match the two values getItemViewType returns, so the list recycles rows only within their
   * own type.
   */
  public int getViewTypeCount() { return 2; }

  public int getItemViewType(int position)
  {
    // An empty image list selects type 1, the extra-text layout; any image at all selects type 0.
    return items.get(position).images.isEmpty() ? 1 : 0;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    FriendDynamicList.Dynamic d = items.get(position);
    if (getItemViewType(position) == 0)
    {
      FriendDynamicViewHolder h;
      // A row is built only when none is recycled. A recycled row comes from the same type, so its
      // tag holds the matching holder class.
      if (convertView == null)
      {
        h = new FriendDynamicViewHolder(view);
        LinearLayout row = column();
        h.avatar = avatar(row);
        h.nameView = text(row);
        h.timeView = text(row);
        h.titleView = text(row);
        h.subtitleView = text(row);
        h.imageGrid = new LayoutImageView(activity);
        row.addView(h.imageGrid);
        h.likesLayout = counter(row);
        h.commentsLayout = counter(row);
        row.setTag(h);
        convertView = row;
      }
      // The holder is read back from the tag on both paths, so new and recycled rows are bound the
      // same way.
      h = (FriendDynamicViewHolder) convertView.getTag();
      bind(d, h.avatar, h.nameView, h.timeView, h.titleView, h.subtitleView, h.likesLayout, h.commentsLayout);
      // Called on every bind, so a recycled grid shows this post's images, not the previous
      // post's.
      h.imageGrid.setImageResource(activity, d.images);
    }
    else
    {
      FriendDynamicExtraTextViewHolder h;
      if (convertView == null)
      {
        h = new FriendDynamicExtraTextViewHolder(view);
        LinearLayout row = column();
        h.avatar = avatar(row);
        h.nameView = text(row);
        h.timeView = text(row);
        h.titleView = text(row);
        h.subtitleView = text(row);
        h.extraView = text(row);
        h.likesLayout = counter(row);
        h.commentsLayout = counter(row);
        row.setTag(h);
        convertView = row;
      }
      h = (FriendDynamicExtraTextViewHolder) convertView.getTag();
      bind(d, h.avatar, h.nameView, h.timeView, h.titleView, h.subtitleView, h.likesLayout, h.commentsLayout);
      // The extra text is the only field that differs from the image path.
      h.extraView.setText(d.extra);
    }
    return convertView;
  }

  private void bind(FriendDynamicList.Dynamic d, RoundImageView avatar, TextView name, TextView time, TextView title,
      TextView subtitle, LinearLayout likes, LinearLayout comments)
  {
    // The avatar is requested at 80 by 80, the same size avatar() gives its view.
    activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, d.avatarUrl, 80, 80), avatar,
        activity.defaultImage, 80, 80, null, 0);
    name.setText(d.nickName);
    time.setText(d.time);
    title.setText(d.title);
    subtitle.setText(d.subtitle);
    ((TextView) likes.getChildAt(0)).setText("♥ " + d.likes);
    ((TextView) comments.getChildAt(0)).setText("✎ " + d.comments);
  }

  /**
   * A vertical column with 10-pixel padding; each child added later appears below the earlier
   * ones.
   */
  private LinearLayout column()
  {
    LinearLayout row = new LinearLayout(activity);
    row.setOrientation(LinearLayout.VERTICAL);
    row.setPadding(10, 10, 10, 10);
    return row;
  }

  private RoundImageView avatar(LinearLayout row)
  {
    RoundImageView v = new RoundImageView(activity);
    row.addView(v, new LinearLayout.LayoutParams(80, 80));
    return v;
  }

  private TextView text(LinearLayout row)
  {
    TextView v = new TextView(activity);
    row.addView(v);
    return v;
  }

  /**
   * A counter is a layout whose first child is a TextView. bind relies on getChildAt(0) being that
   * TextView.
   */
  private LinearLayout counter(LinearLayout row)
  {
    LinearLayout l = new LinearLayout(activity);
    l.addView(new TextView(activity));
    row.addView(l);
    return l;
  }
}

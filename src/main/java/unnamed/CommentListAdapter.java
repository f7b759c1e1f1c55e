/*
 * Binds comment items to recycled list rows and connects each row's taps to the comment actions.
 * Each row caches its child views in a CommentViewHolder stored as the view's tag. It then sets
 * every field's visibility and content from the item, and the list view's action type decides
 * which controls appear. Taps go to reply, approve, delete and user-profile listeners, which read
 * this adapter's activity, list and owning list view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.component.LayoutImageView;
import cn.zhui.client3679244.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseCommentAdapter
{
  BaseActivity activity;
  final WeShopCommentListView commentListView;
  /**
   * Avatar edge in pixels, converted once from 40 dp; it sets both the requested image size and
   * the loaded size.
   */
  private int avatarSize;
  private LayoutInflater inflater;
  /**
   * Shared with the owning view, which adds and removes items in place and then notifies this
   * adapter.
   */
  ArrayList list;

  public CommentListAdapter(WeShopCommentListView commentListView, BaseActivity activity, CommentAdapterListener listener, ArrayList list)
  {
    super(activity, listener, list);
    this.commentListView = commentListView;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.list = list;
    this.avatarSize = NetworkUtils.dipToPx(activity, 40.0F);
  }

  public final int getCount()
  {
    return this.list.size();
  }

  public final Object getItem(int position)
  {
    return this.list.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View createItemView(int position, View view, ViewGroup parent)
  {
    CommentItem commentItem = (CommentItem)this.list.get(position);
    // Items with no avatar URL are not bound, and the passed view is returned as given.
    if ((commentItem != null) && (commentItem.avatarUrl != null))
    {
      CommentViewHolder viewHolder;
      // A recycled row that carries a holder tag is reused; otherwise the layout is inflated and
      // its children are looked up once.
      if ((view != null) && (view.getTag() != null))
      {
        viewHolder = (CommentViewHolder)view.getTag();
      }
      else
      {
        view = this.inflater.inflate(2130903183, null);
        viewHolder = new CommentViewHolder(this.commentListView);
        viewHolder.avatarImage = ((ImageView)view.findViewById(2131361890));
        viewHolder.nickNameText = ((TextView)view.findViewById(2131361826));
        viewHolder.genderImage = ((ImageView)view.findViewById(2131361976));
        viewHolder.timeText = ((TextView)view.findViewById(2131361891));
        viewHolder.contentText = ((TextView)view.findViewById(2131361825));
        viewHolder.levelImage = ((ImageView)view.findViewById(2131361999));
        viewHolder.replyCountText = ((TextView)view.findViewById(2131362394));
        viewHolder.imagesLayout = ((LayoutImageView)view.findViewById(2131361830));
        viewHolder.likeCountText = ((TextView)view.findViewById(2131362396));
        viewHolder.replyLayout = ((LinearLayout)view.findViewById(2131362395));
        view.setTag(viewHolder);
      }
      // Action type 222 shows the approval area with its count and hides the level image; any
      // other type does the reverse.
      if (WeShopCommentListView.getActionItem(this.commentListView).actionType == 222)
      {
        viewHolder.replyLayout.setVisibility(View.VISIBLE);
        viewHolder.levelImage.setVisibility(View.GONE);
        viewHolder.likeCountText.setText(this.activity.getResources().getString(2131165653) + " " + commentItem.approveCount);
      }
      else
      {
        viewHolder.levelImage.setVisibility(View.VISIBLE);
        viewHolder.replyLayout.setVisibility(View.GONE);
      }
      // Every field sets its visibility in both branches because a recycled row keeps the state of
      // the item it showed last.
      if ((commentItem.images == null) || (commentItem.images.size() <= 0))
      {
        viewHolder.imagesLayout.setVisibility(View.GONE);
      }
      else
      {
        viewHolder.imagesLayout.setVisibility(View.VISIBLE);
        viewHolder.imagesLayout.setImageResource(this.activity, commentItem.images);
      }
      // An empty avatar URL hides the image; otherwise the image is requested at avatarSize by
      // avatarSize through the activity's loader and cache.
      if (!commentItem.avatarUrl.equals(""))
      {
        viewHolder.avatarImage.setVisibility(View.VISIBLE);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, commentItem.avatarUrl, this.avatarSize, this.avatarSize), viewHolder.avatarImage, this.activity.imageCache, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        viewHolder.avatarImage.setVisibility(View.GONE);
      }
      if (!commentItem.nickName.equals(""))
      {
        viewHolder.nickNameText.setVisibility(View.VISIBLE);
        viewHolder.nickNameText.setText(commentItem.nickName);
      }
      else
      {
        viewHolder.nickNameText.setVisibility(View.GONE);
      }
      // Gender 0 hides the icon, 1 picks one drawable, and any other value picks the other.
      if (commentItem.gender != 0)
      {
        viewHolder.genderImage.setVisibility(View.VISIBLE);
        if (commentItem.gender == 1)
          viewHolder.genderImage.setImageResource(2130837738);
        else
          viewHolder.genderImage.setImageResource(2130837680);
      }
      else
      {
        viewHolder.genderImage.setVisibility(View.GONE);
      }
      if (!commentItem.time.equals(""))
      {
        viewHolder.timeText.setVisibility(View.VISIBLE);
        viewHolder.timeText.setText(commentItem.time);
      }
      else
      {
        viewHolder.timeText.setVisibility(View.GONE);
      }
      if (!commentItem.content.equals(""))
      {
        viewHolder.contentText.setVisibility(View.VISIBLE);
        viewHolder.contentText.setText(commentItem.content);
      }
      else
      {
        viewHolder.contentText.setVisibility(View.GONE);
      }
      // Only deletable comments show this control, and its delete listener keeps the row position.
      if (commentItem.deletable)
      {
        viewHolder.replyCountText.setVisibility(View.VISIBLE);
        viewHolder.replyCountText.setOnClickListener(new CommentDeleteClickListener(this, commentItem, position));
      }
      else
      {
        viewHolder.replyCountText.setVisibility(View.GONE);
      }
      // Listeners are rebuilt on each bind, so a recycled row acts on its current item rather than
      // the one it showed before.
      viewHolder.levelImage.setOnClickListener(new CommentReplyClickListener(this, commentItem, position));
      viewHolder.replyLayout.setOnClickListener(new CommentApproveClickListener(this, commentItem, viewHolder));
      viewHolder.avatarImage.setOnClickListener(new CommentUserClickListener(this, commentItem));
    }
    return view;
  }
}

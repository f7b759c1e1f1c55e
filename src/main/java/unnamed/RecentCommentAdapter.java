/*
 * List adapter for the recent comments under a product. Each row reuses a RecentCommentViewHolder
 * stored in the view's tag and fills its avatar, name, badge, time, text and image grid from a
 * CommentItem, hiding any part whose value is empty. It also wires reply, delete and profile
 * listeners built from this adapter, the item and its position. The items list is package-visible
 * because the delete flow removes entries from it and the reply flow reads it by position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.LayoutImageView;
import cn.zhui.client3679244.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class RecentCommentAdapter extends BaseAdapter {
   final WeShopDetailPageView detailView;
   private LayoutInflater inflater;
   /**
    * The constructor keeps the caller's list rather than a copy, so removals made through this
    * field change the caller's list too.
    */
   ArrayList items;
   private int thumbSize;


   public RecentCommentAdapter(WeShopDetailPageView view, ArrayList items) {
      this.detailView = view;
      this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
      this.items = items;
      this.thumbSize = NetworkUtils.dipToPx(WeShopDetailPageView.getActivity(view), 40.0F);
   }


   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   public final long getItemId(int position) {
      // The position doubles as the id.
      return position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      CommentItem item = (CommentItem)this.items.get(position);
      // A null entry skips all binding, and the recycled view, if any, is returned unchanged.
      if(item != null) {
         RecentCommentViewHolder holder;
         if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.comment_list_item2, null);
            holder = new RecentCommentViewHolder(this);
            // These lookups run once per inflated view; the holder keeps the results for later
            // reuse.
            holder.avatar = (ImageView)convertView.findViewById(R.id.reply_avatar_view);
            holder.nameText = (TextView)convertView.findViewById(R.id.reply_nickname_view);
            holder.badge = (ImageView)convertView.findViewById(R.id.reply_badge);
            holder.timeText = (TextView)convertView.findViewById(R.id.reply_time_text_view);
            holder.contentText = (TextView)convertView.findViewById(R.id.reply_content_view);
            holder.replyButton = (ImageView)convertView.findViewById(R.id.reply_del_btn);
            holder.deleteButton = (TextView)convertView.findViewById(R.id.reply_btn);
            holder.imageGrid = (LayoutImageView)convertView.findViewById(R.id.reply_image_grid);
            convertView.setTag(holder);
         } else {
            holder = (RecentCommentViewHolder)convertView.getTag();
         }

          // Rows are recycled, so every branch sets visibility both ways; leaving out an else
          // would let a previous row's view stay visible.
          if(item.images == null || item.images.size() <= 0) {
            holder.imageGrid.setVisibility(View.GONE);
         } else {
            holder.imageGrid.setVisibility(View.VISIBLE);
            holder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(this.detailView), item.images);
         }

          // equals is called on the field itself, so avatarUrl, nickName, time and content must
          // not be null.
          if(!item.avatarUrl.equals("")) {
            holder.avatar.setVisibility(View.VISIBLE);
             WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), item.avatarUrl, thumbSize, thumbSize), holder.avatar, WeShopDetailPageView.getActivity(this.detailView).defaultImage, thumbSize, thumbSize, null, 0);
         } else {
            holder.avatar.setVisibility(View.GONE);
         }

         if(!item.nickName.equals("")) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.nickName);
         } else {
            holder.nameText.setVisibility(View.GONE);
         }

         // Badge type 0 hides the badge, 1 shows the seller badge, and any other value shows the
         // other drawable.
         if(item.badgeType != 0) {
            holder.badge.setVisibility(View.VISIBLE);
            if(item.badgeType == 1) {
               holder.badge.setImageResource(R.drawable.seller_badge);
            } else {
               holder.badge.setImageResource(R.drawable.mm_badge);
            }
         } else {
            holder.badge.setVisibility(View.GONE);
         }

         if(!item.time.equals("")) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(item.time);
         } else {
            holder.timeText.setVisibility(View.GONE);
         }

         if(!item.content.equals("")) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(item.content);
         } else {
            holder.contentText.setVisibility(View.GONE);
         }

         // Only the delete control's visibility depends on deletable; its listener is attached
         // either way.
         if(item.deletable) {
            holder.deleteButton.setVisibility(View.VISIBLE);
         } else {
            holder.deleteButton.setVisibility(View.GONE);
         }

         // New listeners on every bind replace those from the row's previous item, so clicks act
         // on the current item and position.
         holder.deleteButton.setOnClickListener(new DeleteCommentClickListener(this, item, position));
         holder.replyButton.setOnClickListener(new ReplyClickListener(this, item, position));
         holder.avatar.setOnClickListener(new ProfileClickListener(this, item));
      }

      return convertView;
   }
}

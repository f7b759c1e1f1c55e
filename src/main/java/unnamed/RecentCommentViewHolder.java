/*
 * Caches the views of one recent-comment row so RecentCommentAdapter can rebind a recycled row
 * without repeated findViewById calls. The adapter fills the fields when it inflates the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.component.LayoutImageView;

final class RecentCommentViewHolder {
   ImageView avatar;
   ImageView badge;
   TextView contentText;
   ImageView replyButton;
   LayoutImageView imageGrid;
   TextView nameText;
   TextView deleteButton;
   TextView timeText;


   RecentCommentViewHolder(RecentCommentAdapter adapter) {}
}

/*
 * Holds the views of one comment row in package-visible fields that code in the same package can
 * read and set. The constructor ignores the list view passed in and leaves every field null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.component.LayoutImageView;
import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 评论View的ViewHolder
 */
public final class CommentViewHolder {
    ImageView avatarImage;
    TextView nickNameText;
    ImageView levelImage;
    TextView timeText;
    TextView contentText;
    ImageView genderImage;
    TextView likeCountText;
    LinearLayout replyLayout;
    TextView replyCountText;
    LayoutImageView imagesLayout;

    CommentViewHolder(WeShopCommentListView listView) {
    }
}

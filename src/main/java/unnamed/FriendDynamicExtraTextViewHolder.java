/*
 * Holds the views of one friend feed row that carries an extra text field, so a recycled row needs
 * no repeated view lookups. Its package-private fields are assigned and read directly by code in
 * this package, and the holder has no behaviour of its own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.component.RoundImageView;
import cn.zhui.client3679244.view.WeShopFriendDynamicView;

public final class FriendDynamicExtraTextViewHolder {
   RoundImageView avatar;
   TextView extraView;
   LinearLayout likesLayout;
   LinearLayout commentsLayout;
   TextView nameView;
   TextView timeView;
   TextView titleView;
   TextView subtitleView;
   ImageView thumbnailIcon;


   FriendDynamicExtraTextViewHolder(WeShopFriendDynamicView dynamicView) {}
}

/*
 * Holds the views of one friend feed row with an image grid, so a recycled row skips repeated view
 * lookups. Its package-private fields are assigned and read directly by code in this package, and
 * the holder has no behaviour of its own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.component.LayoutImageView;
import cn.zhui.client3679244.component.RoundImageView;
import cn.zhui.client3679244.view.WeShopFriendDynamicView;

public final class FriendDynamicViewHolder {
   TextView nameView;
   RoundImageView avatar;
   TextView timeView;
   TextView titleView;
   TextView subtitleView;
   LayoutImageView imageGrid;
   ImageView thumbnailIcon;
   LinearLayout likesLayout;
   LinearLayout commentsLayout;


   FriendDynamicViewHolder(WeShopFriendDynamicView dynamicView) {}
}

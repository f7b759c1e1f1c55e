/*
 * Caches the five views of one deal row; AroundShopAdapter fills them once on inflation, and the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3679244.component.RoundImageView;
import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * 为了提高程序的性能，用该持有类包含列表中每一项Item的各种View
 *
 */
public final class AroundShopViewHolder {
    RoundImageView avatarView;
    TextView discountView;
    TextView shopNameView;
    TextView hoursView;
    TextView distanceView;

    public AroundShopViewHolder(WeShopAroundView weShopAroundView) {
    }
}

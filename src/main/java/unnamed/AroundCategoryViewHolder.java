/*
 * Caches the name TextView of one area row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * WeShop优惠列表分类适配器 条目 类
 */
public final class AroundCategoryViewHolder {
    TextView nameView;

    public AroundCategoryViewHolder(WeShopAroundView aroundView) {
    }
}

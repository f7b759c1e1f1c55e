/*
 * Caches the views of one shopping-cart row so a recycled row need not look them up again; public
 * fields can be reached from other packages, the rest only from this one, and the constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopCartView;

/**
 * 为了提高程序的性能，用该持有类包含列表中每一项Item的各种View
 */
public final class WeShopCartItemHolder {
    public ImageView avatarImage;
    LinearLayout headerLayout;
    public LinearLayout contentLayout;
    ImageView increaseButton;
    public TextView productNameView;
    TextView productPriceView;
    TextView currencyView;
    public TextView amountView;
    TextView msgView;
    public TextView stockAmountView;
    public TextView decreaseButton;

    public WeShopCartItemHolder(WeShopCartView view) {
    }
}

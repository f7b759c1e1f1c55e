package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopCartView;

/**
 * 为了提高程序的性能，用该持有类包含列表中每一项Item的各种View
 */
public final class WeShopCartItemHolder {
    ImageView avatarImage;
    LinearLayout headerLayout;
    LinearLayout contentLayout;
    ImageView increaseButton;
    TextView productNameView;
    TextView productPriceView;
    TextView currencyView;
    TextView amountView;
    TextView msgView;
    TextView stockAmountView;
    TextView decreaseButton;

    /**
     * The view argument is not kept; whoever creates the holder fills its fields after inflating
     * the row.
     */
    WeShopCartItemHolder(WeShopCartView view) {
    }
}

/*
 * Holds one payment option row: the label shown and the pay type that picks its icon and its
 * route.
 */
package unnamed;

import cn.zhui.client3679244.WeShopPayActivity;

public final class PayItem
{

    String label;
    int payType;

    public PayItem(WeShopPayActivity weshoppayactivity, String s, int i)
    {
        label = s;
        payType = i;
    }
}

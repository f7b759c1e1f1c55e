/*
 * One entry in the pay list: the label shown in its row and the pay type that picks its icon and
 * handling.
 */
package unnamed;

import cn.zhui.client3679244.PaylistActivity;

public final class PaylistItem
{

    String label;
    int payType;

    public PaylistItem(PaylistActivity paylistactivity, String s, int i)
    {
        label = s;
        payType = i;
    }
}

/*
 * Holds the label and numeric type of one option row; OptionListAdapter uses the type to choose
 * the row's click action.
 */
package unnamed;

import cn.zhui.client3679244.OptionListActivity;

public final class OptionItem {
    String text = "";
    int type = 0;

    public OptionItem(OptionListActivity activity, String text, int type) {
        this.text = text;
        this.type = type;
    }
}

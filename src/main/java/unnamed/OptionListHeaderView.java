/*
 * Inflates the option list layout into itself and hands its ListView to the activity with
 * one-pixel dividers. fillList is called only after activity.listView has been assigned.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.OptionListActivity;

public final class OptionListHeaderView extends RelativeLayout {
    public OptionListHeaderView(OptionListActivity activity, Context context) {
        super(context);
        inflate(context, 2130903147, this);
        activity.listView = (ListView) findViewById(2131362149);
        activity.listView.setDividerHeight(1);
        OptionListActivity.fillList(activity);
    }
}

/*
 * Removes one item from the list adapter reached through the holder's callback task. When the list
 * becomes empty, the CListView switches to its empty layout with a hint text; otherwise its
 * adapter is told to redraw.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.CListView;

final class RemoveItemRunnable implements Runnable {
    private ListItemHolder holder;

    RemoveItemRunnable(ListItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.callback.task.adapter.items.remove(this.holder.callback.task.item);
        // In the empty case, hiding the content and showing the empty layout replaces the adapter
        // refresh, so notifyDataSetChanged is not called.
        if (this.holder.callback.task.adapter.items.size() == 0) {

            CListView.getContentLayout(this.holder.callback.task.adapter.listView).setVisibility(View.GONE);
            CListView.getEmptyLayout(this.holder.callback.task.adapter.listView).setVisibility(View.VISIBLE);

            TextView tv = (TextView) this.holder.callback.task.adapter.listView.findViewById(R.id.combotv_hint_textview);

            tv.setText(this.holder.callback.task.adapter.context.getResources().getString(2131165393));

        } else {
            CListView.getListAdapter(this.holder.callback.task.adapter.listView).notifyDataSetChanged();
        }
    }

}

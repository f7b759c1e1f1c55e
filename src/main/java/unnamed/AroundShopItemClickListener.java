/*
 * Opens the detail of a tapped shop by starting an AroundShopDetailTask for it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * 优惠列表某个条目Item点击监听器
 */
public final class AroundShopItemClickListener
    implements AdapterView.OnItemClickListener {
    private WeShopAroundView listView;

    public AroundShopItemClickListener(WeShopAroundView listView) {
        this.listView = listView;
    }

    
    public final void onItemClick(AdapterView<?> adapterView, View view,
                                  int position, long id) {
        ActionItem actionItem = new ActionItem();
        // The task gets action type 281 and the shopLocId of the shop at the tapped position, so
        // the position must index the same list the adapter draws.
        actionItem.actionType = 281;

        new AroundShopDetailTask(WeShopAroundView.getActivity(this.listView), actionItem, 1,
        		                 WeShopAroundView.getShops(this.listView).get(position).shopLocId,
                                 null, null, null).execute();
    }
}

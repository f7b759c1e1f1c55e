/*
 * Handles a tap in the area popup by making that area the filter and reloading the shop list from
 * the first page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3679244.view.WeShopAroundView;

/*
 * 优惠地理位置条目监听事件类
 */
public final class AroundCategoryItemClickListener
    implements AdapterView.OnItemClickListener {
    private WeShopAroundView listView;

    public AroundCategoryItemClickListener(WeShopAroundView listView) {
        this.listView = listView;
    }

    /**
     * 当点击了优惠的地理位置Item后触发的动作
     */
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
    	// Page and list are reset before the load thread starts, so the loaded page 1 fills an
    	// empty list instead of being appended to results for the old area.
    	WeShopAroundView.setSelectedArea(this.listView, WeShopAroundView.getAreas(this.listView).get(position));
    	WeShopAroundView.getCategoryPopup().dismiss();
    	WeShopAroundView.setCurrentPage(this.listView, 1);
    	WeShopAroundView.getShops(this.listView).clear();
    	WeShopAroundView.getAreaLabel(this.listView).setText(WeShopAroundView.getSelectedArea(this.listView).name);
        new Thread(WeShopAroundView.getLoadTask(this.listView)).start();
    }
}

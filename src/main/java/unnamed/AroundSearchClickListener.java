/*
 * Puts the search box into editing mode when tapped: the cursor shows and the hint and search icon
 * go away, undoing what the scroll and editor-action listeners set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * 优惠查询，搜索按钮监听器
 */
public final class AroundSearchClickListener implements View.OnClickListener {
    private WeShopAroundView listView;

    public AroundSearchClickListener(WeShopAroundView listView) {
        this.listView = listView;
    }

    /**
     * 用户点击搜索输入框，恢复搜索前的状态
     */
    public final void onClick(View view) {
    	WeShopAroundView.getSearchInput(this.listView).setCursorVisible(true);
    	WeShopAroundView.getSearchInput(this.listView).setHint(null);
    	WeShopAroundView.getSearchIcon(this.listView).setVisibility(View.GONE);
    }
}

/*
 * Watches the shop list scrolling to restore the search box hint and to request the next page when
 * the user reaches the bottom.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * 优惠列表滑动监听器
 */
public final class AroundScrollListener implements ScrollListener {
    private WeShopAroundView listView;

    public AroundScrollListener(WeShopAroundView listView) {
        this.listView = listView;
    }

    /**
     * 当滚动到列表最后时，继续向下滚动，需要加载更多的数据
     */
    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
    	ApiClient.log("AppDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.listView).getScrollState());
        // Any positive scroll state hides the search cursor, and an empty box gets its hint and
        // search icon back.
        if (WeShopAroundView.getScrollListener(this.listView).getScrollState() > 0) {
        	WeShopAroundView.getSearchInput(this.listView).setCursorVisible(false);
            if (WeShopAroundView.getSearchInput(this.listView).getText().toString().equals("")) {
            	WeShopAroundView.getSearchInput(this.listView).setHint(R.string.search_hint);
            	WeShopAroundView.getSearchIcon(this.listView).setVisibility(View.VISIBLE);
            }
        }

        if (visibleItemCount < totalItemCount) {
        	// 当继续向下滚动时，正在加载下一页 信息
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
            	if (firstVisibleItem != WeShopAroundView.getLastVisibleItem(this.listView)) {
                	WeShopAroundView.setLastVisibleItem(this.listView, firstVisibleItem);
                    if (WeShopAroundView.getCurrentPage(this.listView) < WeShopAroundView.getPageCount(this.listView)) {
                        if (!WeShopAroundView.isLoading(this.listView)) {
                        	WeShopAroundView.setNewSearch(this.listView, false);
                        	WeShopAroundView.nextPage(this.listView);
                            new Thread(WeShopAroundView.getLoadTask(this.listView)).start();
                        }
                    }
                }
            }
        }
    }
}

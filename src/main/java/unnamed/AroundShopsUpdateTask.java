/*
 * Applies the latest search result to the shop list screen. On success it refreshes paging, binds
 * or refreshes the adapter and sets the header; on failure it shows the server's message.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * 优惠列表更新任务
 */
public final class AroundShopsUpdateTask implements Runnable {
    private WeShopAroundView listView;

    public AroundShopsUpdateTask(WeShopAroundView listView) {
        this.listView = listView;
    }

    /**
     * 加载完数据或搜索完毕后，更新填充数据显示的列表
     */
    public final void run() {
    	ApiClient.log("AppDebug","aroundShops.size()=" + WeShopAroundView.getShops(this.listView).size());
        if (WeShopAroundView.getSearchResult(this.listView).status.success) {
            if (WeShopAroundView.getSearchResult(this.listView).paging != null) {
            	// Paging is copied only when present, so a result without it keeps the previous
            	// page numbers that AroundScrollListener compares.
            	WeShopAroundView.setCurrentPage(this.listView, WeShopAroundView.getSearchResult(this.listView).paging.current);
            	WeShopAroundView.setPageCount(this.listView, WeShopAroundView.getSearchResult(this.listView).paging.total);
            }

            // The adapter is created on the first successful result and bound to the list; later
            // results only notify it, because it already holds the shared shop list.
            if (WeShopAroundView.getShopAdapter(this.listView) == null) {
            	WeShopAroundView.setShopAdapter(this.listView, new AroundShopAdapter(this.listView, WeShopAroundView.getActivity(this.listView),
                                             WeShopAroundView.getScrollListener(this.listView), WeShopAroundView.getShops(this.listView),
                                             WeShopAroundView.getListView(this.listView)));
            	WeShopAroundView.getListView(this.listView).setAdapter(WeShopAroundView.getShopAdapter(this.listView));
            } else {
            	WeShopAroundView.getShopAdapter(this.listView).notifyDataSetChanged();
            }
            
            WeShopAroundView.getActivity(this.listView).setHeader(WeShopAroundView.getSearchResult(this.listView).header);
            
            // 数据加载完成
            WeShopAroundView.setLoading(this.listView, false);
        } else {
        	// The failure branch leaves the loading flag unchanged; it is cleared only after a
        	// successful update.
        	WeShopAroundView.showMessage(this.listView, WeShopAroundView.getActivity(this.listView),
        	        WeShopAroundView.getSearchResult(this.listView).status.message);
        }

    }
}

package unnamed;

import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * 优惠搜索的 主处理任务
 */
public final class AroundShopsLoadTask implements Runnable {
    private WeShopAroundView listView;
 
    public AroundShopsLoadTask(WeShopAroundView listView) {
        this.listView = listView;
    }

    public final void run() {
    	// Set first so the scroll listener does not start another load while this one runs.
    	WeShopAroundView.setLoading(this.listView, true);
        
    	try {
    		// With no selected area, area id 0 is sent. Each request asks for 10 shops from the
    		// current page.
    		if (WeShopAroundView.getSelectedArea(this.listView) != null) {
    			String query = WeShopAroundView.getActionItem(this.listView).actionParam;
    			WeShopAroundView.setSearchResult(this.listView, ApiClient.getShopList(WeShopAroundView.getActivity(this.listView),
    					      WeShopAroundView.getSelectedArea(this.listView).id, WeShopAroundView.getKeyword(this.listView),
    					      WeShopAroundView.getCurrentPage(this.listView), 10));
    		} else {
    			String query = WeShopAroundView.getActionItem(this.listView).actionParam;
    			WeShopAroundView.setSearchResult(this.listView, ApiClient.getShopList(WeShopAroundView.getActivity(this.listView), 0,
    		                      WeShopAroundView.getKeyword(this.listView), WeShopAroundView.getCurrentPage(this.listView), 10));
    		}
            if (WeShopAroundView.getSearchResult(this.listView).status.success) {
            	WeShopAroundView.setCurrentPage(this.listView, WeShopAroundView.getSearchResult(this.listView).paging.current);
            	WeShopAroundView.setPageCount(this.listView, WeShopAroundView.getSearchResult(this.listView).paging.total);
                if (WeShopAroundView.getSearchResult(this.listView) != null) {
                    if (WeShopAroundView.getSearchResult(this.listView).items.size() > 0) {
                        // Results are appended, not replaced, on the UI thread that draws the list
                        // (before the update task's notify). A caller starting a new search clears
                        // the list and resets to page 1 first.
                        this.listView.post(() -> {
                        for (int i = 0; i < WeShopAroundView.getSearchResult(this.listView).items.size();
                             i++) {
                        	WeShopAroundView.getShops(this.listView).add(WeShopAroundView.getSearchResult(this.listView).items.get(i));
                        }
                        });
                    }
                }
            }
        	
        	// Called after success and failure alike, so the UI can show either the list or the
        	// error message; after an exception the UI shows the list as it stands.
        	WeShopAroundView.notifyShopsLoaded(this.listView);
        } catch (Exception e) {
            e.printStackTrace();
            WeShopAroundView.notifyShopsLoaded(this.listView);
        }
    }
}

/*
 * Background search: builds the item-search URL from the view's base query, category, tag,
 * URL-encoded keywords, current page and a page size of 20, then sends the request. On success it
 * adds the items to the view's list, prepares the rows to show and stores the page info, then
 * posts SearchSuccessTask. A failed status posts SearchFailureTask and any exception posts
 * SearchErrorTask. All UI work is left to those posted tasks.
 */
package unnamed;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask implements Runnable {
	/**
	 * Package-visible so that the three posted tasks reach the view.
	 */
	final WeShopShopHomeView homeView;
	private long categoryId;
	private String tag;
	private String keywords;

	public SearchItemsTask(WeShopShopHomeView view,
			long categoryId, String tag, String keywords) {
		this.homeView = view;
		this.categoryId = categoryId;
		this.tag = tag;
		this.keywords = keywords;
	}

	public final void run() {
		try {
			BaseActivity activity = WeShopShopHomeView
					.getActivity(this.homeView);
			String baseQuery = WeShopShopHomeView.getSearchParams(this.homeView).baseQuery;
			long categoryId = this.categoryId;
			String tag = this.tag;
			String keywords = this.keywords;
			int page = WeShopShopHomeView.getCurrentPage(this.homeView);

			String baseUrl = UrlBuilder.getBaseUrl(activity, "");
			// Example: category 5, empty tag, keywords "a b", page 2 gives
			// "...&cid=5&tag=&keywords=a+b&CurrentPage=2&PageSize=20" plus the common parameters.
			// Only the keywords are form-encoded.
			String apiUrl = baseUrl + "/weshop/shop/WsSearchItems."
					+ UrlBuilder.extension + "?" + baseQuery + "&cid=" + categoryId
					+ "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords)
					+ "&CurrentPage=" + page + "&PageSize=20"
					+ UrlBuilder.getCommonParams(activity);

			SearchResponse result = new SearchResponse(
					HttpClient.request(activity, apiUrl, 0, true, false));

			if (result.status.success) {
				// Each successful page is appended to the view's running item list.
				WeShopShopHomeView.getItems(this.homeView).addAll(
						result.items);

				// On the first page, rows are built from the whole running list; on later pages,
				// only from this response's items.
				if (WeShopShopHomeView.isFirstPage(this.homeView)) {
					WeShopShopHomeView.setPendingItems(this.homeView, WeShopShopHomeView.buildListItems(this.homeView, WeShopShopHomeView.getItems(this.homeView)));
					WeShopShopHomeView.setHasMore(this.homeView, false);
				} else {
					WeShopShopHomeView.setPendingItems(this.homeView, WeShopShopHomeView.buildListItems(this.homeView, result.items));
				}
				WeShopShopHomeView.setPageCount(this.homeView, result.pageInfo.pageCount);
				WeShopShopHomeView.setTotalPages(this.homeView, result.pageInfo.totalPages);
				// mark the list as fully loaded once the last page has arrived
				if (WeShopShopHomeView.getCurrentPage(this.homeView) == WeShopShopHomeView
						.getTotalPages(this.homeView)) {
					WeShopShopHomeView.getListView(this.homeView).isLastPage = true;
				} else {
					WeShopShopHomeView.getListView(this.homeView).isLastPage = false;
				}
				WeShopShopHomeView.setHasMore(this.homeView, false);

				// Posted only after every shared field is set, so the UI task reads a complete
				// state.
				WeShopShopHomeView.getHandler(this.homeView).post(
						new SearchSuccessTask(this));
			} else {
				WeShopShopHomeView.getHandler(this.homeView).post(
						new SearchFailureTask(this, result));
			}
		} catch (Exception e) {
			WeShopShopHomeView.getHandler(this.homeView).post(
					new SearchErrorTask(this));
			// Network and parsing failures alike end here; the posted task only closes the dialog.
			e.printStackTrace();
		}
	}

}

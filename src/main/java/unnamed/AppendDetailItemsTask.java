/*
 * Appends a freshly fetched page of detail items to one of two list adapters on the UI thread,
 * after WeiboDetailLoadTask has stored the page and posted this task. The load type picks the
 * adapter: the trailing loading row is removed, the page's items are added, and a new loading row
 * is added only when another page exists, together with the next page index. The loading dialog is
 * dismissed on every path, including empty pages, other load types and failures.
 */
package unnamed;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeiboDetailPageView;

import java.util.Iterator;

/**
 * Keeps the loader only to reach its detail view; every value read here was stored by the loader's
 * setDetail call before this task was posted.
 */
final class AppendDetailItemsTask implements Runnable {
	private WeiboDetailLoadTask task;
	
	AppendDetailItemsTask(WeiboDetailLoadTask task) {
		this.task = task;
	}

	public final void run() {
		// Type 1 fills adapter A and advances the first-page counter, type 2 fills adapter B and
		// the second; any other value appends nothing.
		switch (WeiboDetailPageView.getLoadType(this.task.detailView)) {
		case 1:
			// An empty page leaves the list as it was, loading row included.
			if (WeiboDetailPageView.getDetailData(this.task.detailView).data.page.items.size() > 0) {
				try {
					// drop the trailing "load more" row before appending the new page
					WeiboDetailPageView.getDetailAdapterA(this.task.detailView).items
							.remove(WeiboDetailPageView.getDetailAdapterA(this.task.detailView).getCount() - 1);

					// Items are added in the page's order after the removal, so they take the
					// loading row's place at the end.
					Iterator<SearchItem> iter = WeiboDetailPageView.getDetailData(this.task.detailView).data.page.items
							.iterator();
					
					while (iter.hasNext()) {
						SearchItem model = (SearchItem) iter.next();
						WeiboDetailPageView.getDetailAdapterA(this.task.detailView).items.add(model);
					}
					
					// Example: pageState.index 2 with a nextPage stores 3 as the first-page
					// counter; with no nextPage no loading row returns and the counter keeps its
					// old value.
					if (WeiboDetailPageView.getDetailData(this.task.detailView).data.page.nextPage != null) {
						WeiboDetailPageView.getDetailAdapterA(this.task.detailView).items.add(
								new LoadingItem(WeiboDetailPageView.getActivity(this.task.detailView).getString(R.string.loading_more_hint)));
						WeiboDetailPageView.setFirstPage(this.task.detailView,
										WeiboDetailPageView.getDetailData(this.task.detailView).pageState.index + 1);
					}

					WeiboDetailPageView.getDetailAdapterA(this.task.detailView).notifyDataSetChanged();
					// Runs after the adapter is notified, so the list's height is measured from
					// the new set of rows.
					this.task.detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.detailView));
				} catch (Exception e) {
					// Any exception in the append is printed and swallowed, so the dismiss after
					// the switch still runs.
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (WeiboDetailPageView.getDetailData(this.task.detailView).data.page.items.size() > 0) {
				try {
					// Same steps as type 1, but on adapter B and the second-page counter.
					WeiboDetailPageView.getDetailAdapterB(this.task.detailView).items
							.remove(WeiboDetailPageView.getDetailAdapterB(this.task.detailView).getCount() - 1);
					Iterator<SearchItem> iter = WeiboDetailPageView.getDetailData(this.task.detailView).data.page.items
							.iterator();
					
					while (iter.hasNext()) {
						SearchItem model = (SearchItem) iter.next();
						WeiboDetailPageView.getDetailAdapterB(this.task.detailView).items.add(model);
					}
					
					if (WeiboDetailPageView.getDetailData(this.task.detailView).data.page.nextPage != null) {
						WeiboDetailPageView.getDetailAdapterB(this.task.detailView).items.add(
								new LoadingItem(WeiboDetailPageView.getActivity(this.task.detailView).getString(R.string.loading_more_hint)));
						WeiboDetailPageView.setSecondPage(this.task.detailView,
										WeiboDetailPageView.getDetailData(this.task.detailView).pageState.index + 1);
					}
					
					WeiboDetailPageView.getDetailAdapterB(this.task.detailView).notifyDataSetChanged();
					this.task.detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.detailView));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
		// Placed after the switch so the dialog closes whatever the load type or outcome.
		WeiboDetailPageView.getLoadingDialog(this.task.detailView).dismiss();
	}
}

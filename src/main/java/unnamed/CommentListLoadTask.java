/*
 * Loads the first page of 20 comments on a worker thread, switching between all comments and the
 * user's own, and hands every UI change to the view's handler. Each run queries the opposite of
 * the current only-mine setting and flips the flag once the fetch returns. With entries it
 * replaces the list and posts CommentListLoadSuccessTask; an empty or failed page or an exception
 * posts CommentListLoadFailureTask, plus a toast except after an exception.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 加载点评列表项处理任务
 */
public final class CommentListLoadTask implements Runnable {
    /**
     * Package-private so the posted success and failure tasks can reach the same view.
     */
    final WeShopCommentListView listView;

    /**
     * 构造器
     * @param listView 点评列表视图
     */
    public CommentListLoadTask(WeShopCommentListView listView) {
        this.listView = listView;
    }

    public final void run() {
        try {
            CommentPage page;
            // With the flag set, the base query is sent and the flag cleared; otherwise "&self=1"
            // is appended and the flag set. If fetchComments throws, the flag stays as it was.
            if (WeShopCommentListView.isOnlyMine(this.listView)) {
            	WeShopCommentListView.getActionItem(this.listView).actionParam = WeShopCommentListView.getBaseQuery(this.listView);

            	// 查询结果，返回了整个点评页的信息: page
                page = ApiClient.fetchComments(WeShopCommentListView.getActivity(this.listView), 
                           WeShopCommentListView.getActionItem(this.listView).actionParam, 1, 20);
                
                WeShopCommentListView.setOnlyMine(this.listView, false);
            } else {
            	WeShopCommentListView.getActionItem(this.listView).actionParam = WeShopCommentListView.getBaseQuery(this.listView) + "&self=1";
                page = ApiClient.fetchComments(WeShopCommentListView.getActivity(this.listView),
                           WeShopCommentListView.getActionItem(this.listView).actionParam, 1, 20);
                
                WeShopCommentListView.setOnlyMine(this.listView, true);
            }
            
            if (page.status.success) {
                WeShopCommentListView.setPageCount(this.listView, page.paging.pageCount);
                WeShopCommentListView.setCurrentPage(this.listView, page.paging.page);
                
                // isLastPage is true when the page number equals the page count, for example page
                // 1 of 1.
                if (WeShopCommentListView.getCurrentPage(this.listView) == 
                     WeShopCommentListView.getPageCount(this.listView)) {
                    WeShopCommentListView.getListView(this.listView).isLastPage = true;
                } else {
                    WeShopCommentListView.getListView(this.listView).isLastPage = false;
                }
                
                if (page.comments.size() > 0) {
                	// Old comments are cleared only when the new page has items, so an empty
                	// result keeps the current list. The adapter's list changes on the UI thread.
                	WeShopCommentListView.getUiHandler(this.listView).post(() -> {
                	    WeShopCommentListView.getComments(this.listView).clear();
                        for (CommentItem item : page.comments) {
                        	WeShopCommentListView.getComments(this.listView).add(item);
                        }
                	});
                    // Handler messages run in posting order, so the list is replaced before the
                    // success task calls notifyDataSetChanged; with no adapter yet, no success
                    // task is posted.
                    if (WeShopCommentListView.getCommentAdapter(this.listView) != null) {
                    	WeShopCommentListView.getUiHandler(this.listView).post(new CommentListLoadSuccessTask(this));
                    }
                } else {
                	// An empty page undoes the toggle: the query goes back to the base and the
                	// flag to false, so the next run asks for the user's own comments again.
                	WeShopCommentListView.getActionItem(this.listView).actionParam = WeShopCommentListView.getBaseQuery(this.listView);
                	WeShopCommentListView.setOnlyMine(this.listView, false);
                	// The progress dialog closes and the hint shows on the UI thread.
                	WeShopCommentListView.getUiHandler(this.listView).post(new CommentListLoadFailureTask(this));
                	WeShopCommentListView.getUiHandler(this.listView).post(() -> Toast.makeText(WeShopCommentListView.getActivity(this.listView), 
                    	           WeShopCommentListView.getActivity(this.listView).getResources().getString(R.string.strNoCommentInPage), 
                    	           Toast.LENGTH_SHORT).show());
                }
            } else {
            	// A failed page closes the progress dialog and shows the server's message.
            	WeShopCommentListView.getUiHandler(this.listView).post(new CommentListLoadFailureTask(this));
            	WeShopCommentListView.getUiHandler(this.listView).post(() -> Toast.makeText(WeShopCommentListView.getActivity(this.listView), page.status.message, Toast.LENGTH_SHORT).show());
            }
            
        } catch (Exception e) {
            // After an exception only the dialog closes; no message is shown.
            e.printStackTrace();
            WeShopCommentListView.getUiHandler(this.listView).post(new CommentListLoadFailureTask(this));
        }
    }
}

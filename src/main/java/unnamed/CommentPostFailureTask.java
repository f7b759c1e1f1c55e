/*
 * Posted to the UI handler by CommentPostTask when the server rejects a new comment; it shows the
 * status message from the returned payload through the view's showMessage.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 发表新点评失败任务
 */
final class CommentPostFailureTask implements Runnable {
    private CommentPostTask postTask;
    private ShopDetailPayload result;

    CommentPostFailureTask(CommentPostTask postTask, ShopDetailPayload result) {
        this.postTask = postTask;
        this.result = result;
    }

    public final void run() {
    	WeShopCommentListView.showMessage(this.postTask.listView,
    	        WeShopCommentListView.getActivity(this.postTask.listView), result.status.message);
    }
}

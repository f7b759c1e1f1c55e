/*
 * Closes the comment list's progress dialog on the UI thread; CommentListLoadTask posts it after
 * an empty page, a failed page or an exception.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 加载点评列表失败任务
 */
final class CommentListLoadFailureTask implements Runnable {
    private CommentListLoadTask loadTask;

    CommentListLoadFailureTask(CommentListLoadTask task) {
        this.loadTask = task;
    }

    public final void run() {
    	WeShopCommentListView.getProgressDialog(this.loadTask.listView).dismiss();
    }
}

/*
 * Behaves like CommentListReloadTask: running it calls reloadComments on the given comment list
 * view, wherever it is posted.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 重新加载点评列表项的任务
 */
public final class CommentListRetryTask implements Runnable {
    private WeShopCommentListView listView;

    public CommentListRetryTask(WeShopCommentListView listView) {
        this.listView = listView;
    }

    public final void run() {
        WeShopCommentListView.reloadComments(this.listView);
    }
}

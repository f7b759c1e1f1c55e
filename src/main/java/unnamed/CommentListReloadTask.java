/*
 * Runnable wrapper that calls WeShopCommentListView.reloadComments, so a reload can be posted to a
 * handler or run on a thread.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 重新加载点评列表项处理任务
 */
public final class CommentListReloadTask implements Runnable {
    private WeShopCommentListView listView;

    public CommentListReloadTask(WeShopCommentListView listView) {
        this.listView = listView;
    }

    public final void run() {
        WeShopCommentListView.reloadComments(this.listView);
    }
}

/*
 * UI-thread follow-up to a comment load that returned entries: closes the progress dialog, sets
 * the filter button icon and redraws the list.
 */
package unnamed;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 
 * 加载点评列表成功任务
 */
final class CommentListLoadSuccessTask implements Runnable {
    private CommentListLoadTask loadTask;

    CommentListLoadSuccessTask(CommentListLoadTask task) {
        this.loadTask = task;
    }

    /**
     * 关闭进度框，更新筛选按钮图标和点评列表
     */
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.loadTask.listView).dismiss();

        // CommentListLoadTask flips the only-mine flag before posting this task, so the selected
        // icon means the list now shows the user's own comments.
        if (WeShopCommentListView.isOnlyMine(this.loadTask.listView)) {
        	WeShopCommentListView.getFilterButton(this.loadTask.listView).setImageDrawable(
                    WeShopCommentListView.getActivity(this.loadTask.listView).getResources().
                       getDrawable(R.drawable.me_comment_num_select));
        } else {
        	WeShopCommentListView.getFilterButton(this.loadTask.listView).setImageDrawable(
                    WeShopCommentListView.getActivity(this.loadTask.listView).getResources().
                       getDrawable(R.drawable.me_comment_num));
        }

        
        WeShopCommentListView.getCommentAdapter(this.loadTask.listView).notifyDataSetChanged();
    }
}

/*
 * Runs on the UI thread after a comment is posted: hides the keyboard, empties and resets the
 * input box, and puts the new entry at the top of the list.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 发表点评成功任务
 */
final class CommentPostSuccessTask implements Runnable {
    private CommentPostTask postTask;
    private ShopDetailPayload result;

    CommentPostSuccessTask(CommentPostTask postTask, ShopDetailPayload result) {
        this.postTask = postTask;
        this.result = result;
    }

    /**
     * 隐藏软键盘，发表评论成功后，清空跟点评相关的视图，恢复原始样式
     */
    public final void run() {
    	InputMethodManager imm = WeShopCommentListView.getInputMethodManager(this.postTask.listView);
    	imm.hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.postTask.listView).getWindowToken(), 0);
        
    	WeShopCommentListView.getCommentInput(this.postTask.listView).setText("");
    	// Restores the input's default background drawable and drops focus so the box returns to
    	// its idle look.
    	WeShopCommentListView.getCommentInput(this.postTask.listView).setBackgroundResource(R.drawable.commt_inputcont);
    	WeShopCommentListView.getCommentInput(this.postTask.listView).clearFocus();
        
    	// Index 0 puts the server's returned entry first, and notifyDataSetChanged must follow the
    	// insert for the list to draw it.
    	WeShopCommentListView.getComments(this.postTask.listView).add(0, this.result.entry);
    	WeShopCommentListView.getCommentAdapter(this.postTask.listView).notifyDataSetChanged();
    }
}

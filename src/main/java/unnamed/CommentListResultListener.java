/*
 * Refreshes the comment list when a started activity returns.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 点评列表结果返回监听器
 */
public final class CommentListResultListener implements ActivityResultListener {
    private WeShopCommentListView listView;

    public CommentListResultListener(WeShopCommentListView listView) {
        this.listView = listView;
    }

    /**
     * 结果码为222时，刷新点评列表
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only result code 222 refreshes; the request code and returned Intent are ignored, so any
    	// request finishing with 222 counts.
    	if (resultCode == 222) {
            WeShopCommentListView.refreshComments(this.listView);
        }
    }
}

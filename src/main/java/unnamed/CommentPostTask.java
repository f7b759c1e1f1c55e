/*
 * Sends the text of the comment input to the server on a worker thread and posts a success or
 * failure task to the UI handler with the result.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * 在某个点评上发表新的回复 的 任务
 */
public final class CommentPostTask implements Runnable {
    final WeShopCommentListView listView;

    /**
     * 构造器
     * @param listView 点评列表视图
     */
    public CommentPostTask(WeShopCommentListView listView) {
        this.listView = listView;
    }

    public final void run() {
        try {
            // actionParam is split on '&' and the second and third parts are read by their value
            // after '='; "a=1&shop=42&src=7" gives shopLocId 42 and sourceCommentId 7. Fewer parts
            // or a non-numeric value throws, which the catch only prints, so nothing is posted.
            String[] queryParams = WeShopCommentListView.getActionItem(this.listView).actionParam.split("&");
            long shopLocId = Long.parseLong(queryParams[1].split("=")[1]);
            long sourceCommentId = Long.parseLong(queryParams[2].split("=")[1]);
            
            // Reply ids are cleared when no reply prefix is set or the user removed it from the
            // text, so the post goes out as a plain comment.
            if (WeShopCommentListView.getReplyPrefix(this.listView) == null ||
            	WeShopCommentListView.getCommentInput(this.listView).getText().toString().indexOf(
            	WeShopCommentListView.getReplyPrefix(this.listView)) == -1) {
            	WeShopCommentListView.setReplyCommentId(this.listView, 0L);
            	WeShopCommentListView.setReplyUserId(this.listView, 0L);
            }
            ShopDetailPayload result = ApiClient.postComment(WeShopCommentListView.getActivity(this.listView), shopLocId,
            		                WeShopCommentListView.getCommentInput(this.listView).getText().toString(),
                                    WeShopCommentListView.getReplyCommentId(this.listView), WeShopCommentListView.getReplyUserId(this.listView),
                                    sourceCommentId, "", "");

            if (result.status.success) {
            	WeShopCommentListView.getUiHandler(this.listView).post(new CommentPostSuccessTask(this, result));
            } else {
            	WeShopCommentListView.getUiHandler(this.listView).post(new CommentPostFailureTask(this, result));
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

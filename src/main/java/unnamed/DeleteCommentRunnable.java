/*
 * Sends the comment delete request off the UI thread, then posts the outcome through the detail
 * view's UI handler. A failure posts ShowRemoveResultRunnable with the message, and a success
 * posts FadeOutItemRunnable to fade the row out.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopDetailPageView;

final class DeleteCommentRunnable implements Runnable {
   final DeleteCommentClickListener listener;


   DeleteCommentRunnable(DeleteCommentClickListener listener) {
      this.listener = listener;
   }


   public final void run() {
      try {
         // This is a blocking network call, so it has to stay on a worker thread.
         ActionInfo result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.listener.adapter.detailView), this.listener.item.commentId);
         if(!result.success) {
            WeShopDetailPageView.getUiHandler(this.listener.adapter.detailView).post(new ShowRemoveResultRunnable(this, result));
         } else {
            WeShopDetailPageView.getUiHandler(this.listener.adapter.detailView).post(new FadeOutItemRunnable(this));
         }
      } catch (Exception e) {
    	  // An exception only prints a trace and posts nothing, so the comment stays and no
    	  // message is shown.
    	  e.printStackTrace();
      }

   }
}

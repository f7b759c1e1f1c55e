/*
 * Runs on the UI thread after LoadHtmlTask gets an unsuccessful response, passing that ActionInfo
 * to the detail view's showActionInfo with its activity.
 */
package unnamed;

import cn.zhui.client3679244.view.CommodityDetailPageView;

final class PostResultRunnable implements Runnable {
    private ActionInfo result;
    private LoadHtmlTask loadTask;

    PostResultRunnable(LoadHtmlTask task, ActionInfo info) {
        loadTask = task;
        result = info;
    }

    @Override
    public final void run() {
        loadTask.detailView.showActionInfo(CommodityDetailPageView.getActivity(loadTask.detailView), result);
    }

}

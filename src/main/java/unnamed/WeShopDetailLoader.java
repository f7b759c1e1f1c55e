/*
 * Starts the detail page's two background loads when a refresh is requested: the detail task and
 * the comments task. Each task is created, stored on the page view and then executed, so the page
 * holds a reference to the running task. The detail load runs only when the page has a detail item
 * and the config's settings enable it. The comments load runs whenever comments are not disabled
 * app-wide. The two checks are independent, so either load, both or neither may start.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.view.WeShopDetailPageView;

/**
 * 开始加载店铺详情和评论的任务
 */
public final class WeShopDetailLoader implements ActionCallback {
    private WeShopDetailPageView pageView;
    private DetailConfig config;

    public WeShopDetailLoader(WeShopDetailPageView pageView, DetailConfig config) {
        this.pageView = pageView;
        this.config = config;
    }

    /**
     * 加载店铺详情和评论
     */
    @Override
    public final void onRefresh() {
        if ((WeShopDetailPageView.getDetailItem(this.pageView) != null) && this.config.settings.showDetail) {
            WeShopDetailPageView.setDetailTask(this.pageView, new DetailLoadTask(
                    WeShopDetailPageView.getActivity(this.pageView),
                    WeShopDetailPageView.getDetailItem(this.pageView),
                    null,
                    this.config.detailParam));
            // On API 11 and above, the shared AsyncTask pool is used so this task does not queue
            // behind other AsyncTasks on the default serial executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getDetailTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                WeShopDetailPageView.getDetailTask(this.pageView).execute(new Void[0]);
            }
        }
        if (!MyApplication.commentsDisabled) {
            // The comments task is built from the activity alone and does not depend on the detail
            // item or the config.
            WeShopDetailPageView.setCommentsTask(this.pageView, new DetailCommentsTask(WeShopDetailPageView.getActivity(this.pageView)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getCommentsTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                WeShopDetailPageView.getCommentsTask(this.pageView).execute(new Void[0]);
            }
        }
    }
}

/*
 * Click handler that switches the detail page to tab 1 through setTab; it keeps the page given at
 * construction and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

/**
 * 切换到第一个Tab的点击监听器
 */
public final class FirstTabClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public FirstTabClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * 执行切换到第一个Tab的操作
     */
    @Override
    public final void onClick(View v) {
        this.pageView.setTab(1);
    }
}

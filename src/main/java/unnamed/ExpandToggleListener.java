/*
 * Click handler for the detail page's expand button. It opens a collapsed panel or closes an open
 * one by starting an ExpandAnimationTask, and on API 11 and above, where View.setRotation exists,
 * it turns the arrow to match.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

/**
 * 点击展开/收起按钮的回调
 */
public final class ExpandToggleListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ExpandToggleListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * 处理展开/收起
     */
    @Override
    public final void onClick(View v) {
        // Taps while the animating flag is set are ignored, so a second task is not started while
        // one is still running.
        if (!WeShopDetailPageView.isAnimating(this.pageView)) {
            if (WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()) {
                WeShopDetailPageView.getExpandView(this.pageView).setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(this.pageView).setRotation(180.0F);
                }
                // Opening passes step 15, which also gets the rebound; closing below passes -22,
                // which moves in larger steps and has none.
                new ExpandAnimationTask(this.pageView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.pageView).getHeight())), Integer.valueOf(15)});
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(this.pageView).setRotation(360.0F);
                }
                new ExpandAnimationTask(this.pageView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.pageView).getHeight())), Integer.valueOf(-22)});
            }
        }
    }
}

/*
 * Slides the detail page's picture gallery one item every three seconds, running back and forth
 * between its two ends. The direction lives in the page view's scrolling-back flag, which run()
 * reads and flips. Each pass also clears the page's user-scrolled flag.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopDetailPageView;

/**
 * 自动轮播任务
 */
public final class AutoScrollRunnable implements Runnable {
    private WeShopDetailPageView pageView;

    public AutoScrollRunnable(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * 开始轮播
     */
    @Override
    public final void run() {
        // The loop ends when the thread is interrupted during the 3 second pause.
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            // The position is read before the scroll, so each end test below uses where the
            // gallery stood, not where it moves to.
            int position = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();
            WeShopDetailPageView.setUserScrolled(this.pageView, false);
            if (WeShopDetailPageView.isScrollingBack(this.pageView)) {
                WeShopDetailPageView.getGallery(this.pageView).scrollPrevious();
                if (position <= 0) {
                    WeShopDetailPageView.setScrollingBack(this.pageView, !WeShopDetailPageView.isScrollingBack(this.pageView));
                }
                continue;
            }
            WeShopDetailPageView.getGallery(this.pageView).scrollNext();
            // With three pictures, the forward pass flips direction on the pass that reads
            // position 2, and the backward pass flips on the pass that reads 0.
            if (position >= WeShopDetailPageView.getDetailData(this.pageView).picInfo.picUrls.size() - 1) {
                WeShopDetailPageView.setScrollingBack(this.pageView, !WeShopDetailPageView.isScrollingBack(this.pageView));
            }
        }
    }
}

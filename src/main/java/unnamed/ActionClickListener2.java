package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.CommodityDetailPageView;

/**
 * Promotion bar click, which dispatches the promotion action the view holds at click time.
 */
final class ActionClickListener2 implements View.OnClickListener {
    private UpdateViewRunnable updateTask;

    ActionClickListener2(UpdateViewRunnable k) {
        this.updateTask = k;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.updateTask.activity, CommodityDetailPageView.getPromotionAction(this.updateTask.detailView), null);
    }

}

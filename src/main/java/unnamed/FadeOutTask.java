/*
 * Runnable that fades the HtmlModeActivity hint view from full to zero opacity over one second. It
 * then sets that view to GONE in the same call, right after starting the animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3679244.HtmlModeActivity;

public final class FadeOutTask implements Runnable {

    private HtmlModeActivity activity;

    public FadeOutTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(1000L);
        HtmlModeActivity.getHintView(this.activity).startAnimation(animation);
        HtmlModeActivity.getHintView(this.activity).setVisibility(View.GONE);
    }
}

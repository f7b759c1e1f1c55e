/*
 * Closes the argue screen when the view is clicked, by finishing its activity without setting a
 * result here.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.WeShopArgueActivity;

public final class ArgueBackClickListener implements View.OnClickListener {
    private WeShopArgueActivity activity;

    public ArgueBackClickListener(WeShopArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}

/*
 * Starts an argue submission: it shows the activity's progress dialog, then runs
 * ArgueSubmitRunnable on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.WeShopArgueActivity;

public final class ArgueSubmitClickListener implements View.OnClickListener {
    final WeShopArgueActivity activity;

    public ArgueSubmitClickListener(WeShopArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WeShopArgueActivity.getProgressDialog(this.activity).show();
        new Thread(new ArgueSubmitRunnable(this)).start();
    }
}

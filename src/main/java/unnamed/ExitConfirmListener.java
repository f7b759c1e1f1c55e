/*
 * Positive-button listener of the exit dialog that HtmlPrimaryTouchListener shows when the web
 * view has no page to go back to; it reaches the activity through the parent listener's holder.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3679244.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

    private HtmlPrimaryTouchListener parent;

    ExitConfirmListener(HtmlPrimaryTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Sets RESULT_OK, shuts the application down, then ends the whole process.
        this.parent.holder.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAll();
        System.exit(0);
    }
}

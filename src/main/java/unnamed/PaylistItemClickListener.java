/*
 * Starts PayAsyncTask for the clicked row with the activity's order id. Type 1 runs only when the
 * network check passes and shows no dialog. Type 2 first shows a progress dialog kept on the
 * activity, and other types ignore the click.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3679244.PaylistActivity;

final class PaylistItemClickListener
    implements android.view.View.OnClickListener
{

    private PaylistAdapter adapter;
    private int position;

    PaylistItemClickListener(PaylistAdapter paylistadapter, int i)
    {
        adapter = paylistadapter;
        position = i;
    }

    public final void onClick(View view)
    {
        // The row's item is read at click time through its captured position.
        switch(((PaylistItem)adapter.items.get(position)).payType)
        {
        case 1:
            if((new NetworkChecker(adapter.activity)).check())
                (new PayAsyncTask(adapter.activity, adapter.activity.orderId, adapter.context, ((PaylistItem)adapter.items.get(position)).payType)).execute(new Object[0]);
            break;

        case 2:
            PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165265)));
            (new PayAsyncTask(adapter.activity, adapter.activity.orderId, adapter.context, ((PaylistItem)adapter.items.get(position)).payType)).execute(new Object[0]);
            break;

        default:
            break;
        }
    }
}

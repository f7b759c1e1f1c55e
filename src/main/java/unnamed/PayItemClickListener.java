/*
 * Starts payment for the clicked row according to its pay type by running PayAsyncTask2 with the
 * activity's order id and order ids. Types 2 to 5 first show a progress dialog, kept on the
 * activity so the task can dismiss it. Type 1 shows no dialog and goes ahead only if the network
 * check passes. Type 5 first checks whether the app named by a string resource is installed, and
 * otherwise asks the user to install it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3679244.WeShopPayActivity;

final class PayItemClickListener
    implements android.view.View.OnClickListener
{

    private PayItemAdapter adapter;
    private int position;

    PayItemClickListener(PayItemAdapter payitemadapter, int i)
    {
        adapter = payitemadapter;
        position = i;
    }

    public final void onClick(View view)
    {
        // The item is looked up at click time by the position captured when the row was built.
        switch(((PayItem)adapter.items.get(position)).payType)
        {
        case 1:
            // A failed network check does nothing and shows no message.
            if((new NetworkChecker(adapter.activity)).check())
                (new PayAsyncTask2(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).payType)).execute(new Object[0]);
            break;

        case 2:
            WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165265)));
            (new PayAsyncTask2(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).payType)).execute(new Object[0]);
            break;

        case 3:
            // Types 3 and 4 use a different progress message from types 2 and 5.
            WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165396)));
            (new PayAsyncTask2(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).payType)).execute(new Object[0]);
            break;

        case 4:
            WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165396)));
            (new PayAsyncTask2(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).payType)).execute(new Object[0]);
            break;

        case 5:
            // The installed flag is stored on the activity and then read back on the next line.
            WeShopPayActivity.setUmsPayInstalled(adapter.activity, WeShopPayActivity.checkAppInstalled(adapter.activity, adapter.activity, adapter.activity.getString(2131165738)));
            if(WeShopPayActivity.isUmsPayInstalled(adapter.activity))
            {
                WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165265)));
                (new PayAsyncTask2(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem)adapter.items.get(position)).payType)).execute(new Object[0]);
            } else
            {
                adapter.activity.showInstallDialog();
            }
            break;

        // Unknown types ignore the click.
        default:
            break;
        }
    }
}

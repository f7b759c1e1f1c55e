/*
 * Requests payment data for an order off the UI thread and stores the parsed response on the
 * activity. It then starts the payment route for the chosen pay type on the UI thread. Types 1 and
 * 2 hand the data to payment helpers, types 3 and 4 dispatch it as an action of type 10, and type
 * 5 launches the Initialize activity when the data holds enough fields. An unsuccessful request or
 * a thrown exception yields false, which skips every route.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3679244.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayAsyncTask2 extends AsyncTask
{

    final WeShopPayActivity activity;
    /**
     * Single order id, sent as TID.
     */
    private long tid;
    /**
     * Order id list, appended to the URL as given under TIDs.
     */
    private String tIds;
    private Context context;
    /**
     * Chooses the branch in onPostExecute and is sent as PayType.
     */
    private int payType;

    protected final Object doInBackground(Object aobj[])
    {
        return requestOrder();
    }

    protected final void onPostExecute(Object obj)
    {
        Boolean boolean1 = (Boolean)obj;
        if(boolean1.booleanValue())
        {
            try
            {
                ActionItem actionitem = new ActionItem();
                switch(payType)
                {
                case 1:
                    // When the helper reports that payment started, the current progress dialog is
                    // replaced with a new one from ApiClient.
                    if((new PaymentHelper()).pay(WeShopPayActivity.getPayResponse(activity).payData, WeShopPayActivity.getPayResultHandler(activity), 1, activity))
                    {
                        activity.dismissProgressDialog();
                        WeShopPayActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(2131165265), false));
                    }
                    break;

                case 2:
                    activity.dismissProgressDialog();
                    String s = WeShopPayActivity.getPayResponse(activity).payData;
                    // a non-zero result means the payment plugin could not be started
                    if(PayCheckHelper.startPay(activity, null, null, s, "00") != 0)
                    {
                        // The dialog offers to install the plugin or to cancel, through
                        // PayPluginInstallListener and PayPluginCancelListener.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setIcon(2130837672).setTitle(2131165224).setMessage(2131165522).setPositiveButton(2131165445, new PayPluginInstallListener(this)).setNegativeButton(2131165436, new PayPluginCancelListener(this));
                        builder.create().show();
                    }
                    break;

                case 3:
                    activity.dismissProgressDialog();
                    actionitem.actionType = 10;
                    actionitem.value = WeShopPayActivity.getPayResponse(activity).payData;
                    // The started flag is set before dispatch, so it is already true when the
                    // dispatched action runs.
                    WeShopPayActivity.setPayStarted(activity, true);
                    ActionDispatcher.dispatch(context, actionitem, null);
                    break;

                case 4:
                    activity.dismissProgressDialog();
                    actionitem.actionType = 10;
                    actionitem.value = WeShopPayActivity.getPayResponse(activity).payData;
                    WeShopPayActivity.setPayStarted(activity, true);
                    ActionDispatcher.dispatch(context, actionitem, null);
                    break;

                case 5:
                    activity.dismissProgressDialog();
                    if(WeShopPayActivity.getPayResponse(activity).payData != null)
                    {
                        String as[] = WeShopPayActivity.getPayResponse(activity).payData.split("\\|");
                        // Example: "a|b|c" splits into three parts and "c" is non-empty, so the
                        // activity starts; "a|b|" loses its trailing empty part, leaves two parts
                        // and shows the first toast instead.
                        if(as.length > 2 && !as[2].equals("") && as[2] != null)
                        {
                            Intent intent = new Intent(activity, Initialize.class);
                            intent.putExtra("xml", WeShopPayActivity.getPayResponse(activity).payData);
                            intent.putExtra("istest", "0");
                            activity.startActivityForResult(intent, 0);
                            break;
                        }
                        Toast.makeText(activity, activity.getResources().getString(2131165698), 1).show();
                        break;
                    }
                    // A null payData shows the second toast.
                    Toast.makeText(activity, activity.getResources().getString(2131165526), 1).show();
                    break;

                default:
                    break;
                }
            }
            catch(Exception exception)
            {
                // Any exception while starting a route shows a short toast and leaves the task
                // result unchanged.
                Toast.makeText(activity, 2131165418, 0).show();
            }
        }
        super.onPostExecute(boolean1);
    }

    public PayAsyncTask2(WeShopPayActivity weshoppayactivity, String s, long l, Context context1, 
            int i)
    {
        super();
        activity = weshoppayactivity;
        tid = l;
        tIds = s;
        context = context1;
        payType = i;
    }

    private Boolean requestOrder()
    {
        boolean flag = true;
        try
        {
            WeShopPayActivity weshoppayactivity = activity;
            Context context1 = context;
            int i = payType;
            long l = tid;
            String s = tIds;
            StringBuilder stringbuilder = (new StringBuilder()).append(UrlBuilder.getBaseUrl(context1, ""));
            String s1 = UrlBuilder.extension;
            // Example: TID 42, TIDs "7,8" and type 3 give the base URL +
            // "/weshop/order/WsOrderPay." + extension + "?TID=42&TIDs=7,8&PayType=3", followed by
            // the common parameters.
            String s2 = (new StringBuilder()).append(stringbuilder.append("/weshop/order/WsOrderPay.").append(s1).append("?TID=").append(l).append("&TIDs=").append(s).append("&PayType=").append(i).toString()).append(UrlBuilder.getCommonParams(context1)).toString();
            PayResponse payresponse = new PayResponse(HttpClient.request(context1, s2, 0, true, false));
            WeShopPayActivity.setPayResponse(weshoppayactivity, payresponse);
            // The response is stored on the activity first, and onPostExecute reads payData from
            // there rather than from the task result.
            if(!WeShopPayActivity.getPayResponse(activity).status.success)
                flag = false;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            flag = false;
        }
        return Boolean.valueOf(flag);
    }
}

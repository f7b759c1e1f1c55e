/*
 * Lists the user's saved addresses in a full-size ListView under an add button, with the click
 * handling left to helper classes. Loading runs off the UI thread: reloadAddresses starts a
 * LoadAddressesTask thread, and results come back through setAddressResult and showAddresses,
 * which posts an AddressListSetupTask to the UI handler. The constructor runs that setup task once
 * directly, with the empty initial result, before starting the first load. The activity's result
 * listener is replaced, so results for this screen reach AddressMgtResultListener.
 */
package cn.zhui.client3679244.view;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ListView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.AddressListResult;
import unnamed.AddressListSetupTask;
import unnamed.AddressMgtResultListener;
import unnamed.LoadAddressesTask;

/** The user's addresses (action 210): tap a title to choose it (result 10002), tap its phone area for the detail, or add one. */
public class WeShopReceiverAddressMgtView extends ShopFormPage
{
  private final Button addButton;
  private final ListView listView;
  private AddressListResult addresses = new AddressListResult();

  public WeShopReceiverAddressMgtView(BaseActivity activity)
  {
    super(activity);
    // No click listener is attached here; the button is exposed through getAddButton.
    addButton = button(R.string.address_add, null);
    listView = new ListView(activity);
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    activity.activityResultListener = new AddressMgtResultListener(this);
    // Called directly, not posted, so the list is set up from the empty AddressListResult before
    // the background load starts.
    new AddressListSetupTask(this).run();
    reloadAddresses(this);
  }

  public static BaseActivity getActivity(WeShopReceiverAddressMgtView v)
  {
    return v.activity;
  }

  public static Dialog getLoadingDialog(WeShopReceiverAddressMgtView v)
  {
    return v.loadingDialog;
  }

  public static Dialog getProgressDialog(WeShopReceiverAddressMgtView v)
  {
    // Returns the same dialog as getLoadingDialog.
    return v.loadingDialog;
  }

  public static Button getAddButton(WeShopReceiverAddressMgtView v)
  {
    return v.addButton;
  }

  public static ListView getListView(WeShopReceiverAddressMgtView v)
  {
    return v.listView;
  }

  public static AddressListResult getAddressList(WeShopReceiverAddressMgtView v)
  {
    return v.addresses;
  }

  public static void setAddressResult(WeShopReceiverAddressMgtView v, AddressListResult result)
  {
    v.addresses = result;
  }

  /** Called from the loading thread: shows the stored list on the UI thread. */
  public static void showAddresses(WeShopReceiverAddressMgtView v)
  {
    v.handler.post(new AddressListSetupTask(v));
  }

  public static void reloadAddresses(WeShopReceiverAddressMgtView v)
  {
    // Each call starts a new thread; the way back to the UI thread is showAddresses.
    new Thread(new LoadAddressesTask(v)).start();
  }
}

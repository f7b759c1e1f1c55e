/*
 * Shows one saved address read-only, split into region parts, name, full address and phone, with
 * two buttons whose listeners act on it. The activity's result callback first passes every result
 * to a ReceiverInfoResultListener bound to this page, which can swap the shown address through
 * setReceiverInfo and the text accessors. For one request and result pair it then sets this
 * activity's own result, so its caller can react. The listeners reach the page only through the
 * static accessors.
 */
package cn.zhui.client3679244.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActivityResultListener;
import unnamed.ReceiverAddressSetDefaultClickListener;
import unnamed.ReceiverAddressModifyClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResultListener;

/** One address (action 200004 with ReceiverInfo): edit it, or make it the default; the list reloads after either. */
public class WeShopReceiverAddressDetailView extends ShopFormPage
{
  private ReceiverInfo receiver;
  private final TextView provinceText, cityText, districtText, streetText, nameText, addressText, phoneText;

  public WeShopReceiverAddressDetailView(final BaseActivity activity)
  {
    super(activity);
    receiver = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
    // A missing extra falls back to an empty ReceiverInfo, so the text setup below never
    // dereferences null.
    if (receiver == null)
      receiver = new ReceiverInfo();
    // The same padding trick as the add form keeps four elements. The limit of 4 leaves everything
    // after the third space in region[3]: "P C D Road 5" pads and splits to "P", "C", "D", "Road 5
    // ", and trimming gives the street "Road 5".
    String[] region = (receiver.fullAddress + "   ").split(" ", 4);
    provinceText = text(region[0]);
    cityText = text(region[1]);
    districtText = text(region[2]);
    streetText = text(region[3].trim());
    nameText = text(receiver.receiverName);
    // The address row shows the whole fullAddress string, region parts included, not only the
    // street.
    addressText = text(receiver.fullAddress);
    phoneText = text(receiver.mobileNumber);
    button(R.string.address_edit, new ReceiverAddressModifyClickListener(this));
    button(R.string.address_set_default, new ReceiverAddressSetDefaultClickListener(this));
    // Built once outside the anonymous callback, so every result goes to the same listener
    // instance.
    final ReceiverInfoResultListener fill = new ReceiverInfoResultListener(this);
    activity.activityResultListener = new ActivityResultListener()
    {
      public void onActivityResult(int requestCode, int resultCode, Intent data)
      {
        // The fill listener sees every result first. Only request 60234 answered with 10001 then
        // makes this activity return 10003 with an empty intent to its own caller.
        fill.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60234 && resultCode == 10001)
          activity.setResult(10003, new Intent());
      }
    };
  }

  public static BaseActivity getActivity(WeShopReceiverAddressDetailView v)
  {
    return v.activity;
  }

  public static Handler getUiHandler(WeShopReceiverAddressDetailView v)
  {
    return v.handler;
  }

  public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView v)
  {
    return v.loadingDialog;
  }

  public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v)
  {
    return v.receiver;
  }

  public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo receiver)
  {
    // Replaces the stored address only; the text views keep their text until someone updates them
    // through the getters.
    v.receiver = receiver;
  }

  public static TextView getProvinceText(WeShopReceiverAddressDetailView v)
  {
    return v.provinceText;
  }

  public static TextView getCityText(WeShopReceiverAddressDetailView v)
  {
    return v.cityText;
  }

  public static TextView getDistrictText(WeShopReceiverAddressDetailView v)
  {
    return v.districtText;
  }

  public static TextView getStreetText(WeShopReceiverAddressDetailView v)
  {
    return v.streetText;
  }

  public static TextView getNameText(WeShopReceiverAddressDetailView v)
  {
    return v.nameText;
  }

  public static TextView getAddressText(WeShopReceiverAddressDetailView v)
  {
    return v.addressText;
  }

  public static TextView getPhoneText(WeShopReceiverAddressDetailView v)
  {
    return v.phoneText;
  }
}

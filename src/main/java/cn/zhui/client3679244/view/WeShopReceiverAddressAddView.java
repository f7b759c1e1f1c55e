/*
 * Builds the add-or-edit address form on ShopFormPage. The constructor reads the intent extras,
 * fills every field from one ReceiverInfo, and wires the three region rows to a shared picker
 * listener, the save button to a submit listener and the host activity's result callback to a
 * result listener. Those listeners reach the form's state only through the static accessors, which
 * expose each view, the mode flag and the receiver. cityList is the only field set after
 * construction: it stays null until setCityList stores a list.
 */
package cn.zhui.client3679244.view;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.CityPickClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.ReceiverAddressActivityResultListener;
import unnamed.ReceiverAddressSubmitClickListener;
import unnamed.ReceiverInfo;

/**
 * The address form: new (action 211, extras IsModify=false and IsFirst) or edit (213, IsModify=true with
 * ReceiverInfo). The region comes from the region picker; saving checks each required field.
 */
public class WeShopReceiverAddressAddView extends ShopFormPage
{
  private final boolean modify;
  private final ReceiverInfo receiver;
  private final TextView provinceText, cityText, districtText;
  private final EditText addressEdit, nameEdit, mobileEdit, postCodeEdit;
  private final CheckBox defaultBox;
  private ArrayList cityList;

  public WeShopReceiverAddressAddView(BaseActivity activity)
  {
    super(activity);
    Intent in = activity.getIntent();
    modify = in.getBooleanExtra("IsModify", false);
    ReceiverInfo given = (ReceiverInfo) in.getSerializableExtra("ReceiverInfo");
    // A ReceiverInfo passed without IsModify set is ignored, so the new-address form always starts
    // from an empty ReceiverInfo.
    receiver = modify && given != null ? given : new ReceiverInfo();
    // Padding with three spaces and splitting with limit 4 always yields at least three elements.
    // For example, "A B" becomes "A B   ", which splits to "A", "B", "" and " ", so region[2] is
    // empty rather than out of range.
    String[] region = (receiver.fullAddress + "   ").split(" ", 4);
    CityPickClickListener pick = new CityPickClickListener(this);
    provinceText = text(region[0]);
    cityText = text(region[1]);
    districtText = text(region[2]);
    // Only the province row carries the hint, so an empty region shows a single prompt.
    provinceText.setHint(R.string.address_region);
    // One listener instance serves all three rows, so a tap on any of them takes the same picker
    // path.
    for (TextView view : new TextView[] { provinceText, cityText, districtText })
      view.setOnClickListener(pick);
    addressEdit = edit(R.string.address_detail, receiver.detailAddress);
    nameEdit = edit(R.string.address_name, receiver.receiverName);
    mobileEdit = edit(R.string.address_phone, receiver.mobileNumber);
    postCodeEdit = edit(R.string.address_post_code, receiver.postCode);
    defaultBox = new CheckBox(activity);
    defaultBox.setText(R.string.address_default);
    // The box is checked for an address already marked default, or when the caller passes IsFirst.
    // Its state is not written back to receiver; the submit side reads it through
    // isDefaultAddress.
    defaultBox.setChecked(receiver.isDefault || in.getBooleanExtra("IsFirst", false));
    addView(defaultBox);
    button(R.string.address_save, new ReceiverAddressSubmitClickListener(this));
    // Replaces whatever result listener the activity held before, so results for this screen, the
    // picker's reply included, go to this form's listener.
    activity.activityResultListener = new ReceiverAddressActivityResultListener(this);
  }

  public static BaseActivity getActivity(WeShopReceiverAddressAddView v)
  {
    return v.activity;
  }

  public static android.os.Handler getUiHandler(WeShopReceiverAddressAddView v)
  {
    return v.handler;
  }

  public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message)
  {
    // The alert's dismiss button is handled by a DialogDismissClickListener bound to this form.
    v.alert(message, new DialogDismissClickListener(v));
  }

  public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v)
  {
    return v.receiver;
  }

  public static boolean isModify(WeShopReceiverAddressAddView v)
  {
    return v.modify;
  }

  public static boolean isDefaultAddress(WeShopReceiverAddressAddView v)
  {
    return v.defaultBox.isChecked();
  }

  public static ArrayList getCityList(WeShopReceiverAddressAddView v)
  {
    // Returns null until setCityList has stored a list.
    return v.cityList;
  }

  public static void setCityList(WeShopReceiverAddressAddView v, ArrayList list)
  {
    v.cityList = list;
  }

  public static TextView getProvinceText(WeShopReceiverAddressAddView v)
  {
    return v.provinceText;
  }

  public static TextView getCityText(WeShopReceiverAddressAddView v)
  {
    return v.cityText;
  }

  public static TextView getDistrictText(WeShopReceiverAddressAddView v)
  {
    return v.districtText;
  }

  public static EditText getAddressEdit(WeShopReceiverAddressAddView v)
  {
    return v.addressEdit;
  }

  public static EditText getNameEdit(WeShopReceiverAddressAddView v)
  {
    return v.nameEdit;
  }

  public static EditText getMobileEdit(WeShopReceiverAddressAddView v)
  {
    return v.mobileEdit;
  }

  public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v)
  {
    return v.postCodeEdit;
  }
}

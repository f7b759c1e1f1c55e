/*
 * Fills the address detail view from the ReceiverInfo returned by the picker when request 60234
 * ends with result 10001.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopReceiverAddressDetailView;

public final class ReceiverInfoResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressDetailView addressView;
  
  public ReceiverInfoResultListener(WeShopReceiverAddressDetailView view)
  {
    addressView = view;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10001))
    {
      // The extra must be present, since it is dereferenced right after the cast.
      ReceiverInfo receiver = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      WeShopReceiverAddressDetailView.setReceiverInfo(addressView, receiver);
      // the region is stored as four space-separated parts
      String[] parts = receiver.fullAddress.split(" ", 4);
      WeShopReceiverAddressDetailView.getProvinceText(addressView).setText(parts[0]);
      WeShopReceiverAddressDetailView.getCityText(addressView).setText(parts[1]);
      WeShopReceiverAddressDetailView.getDistrictText(addressView).setText(parts[2]);
      WeShopReceiverAddressDetailView.getStreetText(addressView).setText(parts[3]);
      WeShopReceiverAddressDetailView.getNameText(addressView).setText(receiver.receiverName);
      // The full address string is shown as well, next to its four split parts.
      WeShopReceiverAddressDetailView.getAddressText(addressView).setText(receiver.fullAddress);
      WeShopReceiverAddressDetailView.getPhoneText(addressView).setText(receiver.mobileNumber);
    }
  }
}

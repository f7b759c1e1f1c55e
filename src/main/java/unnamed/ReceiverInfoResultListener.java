package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopReceiverAddressDetailView;

/**
 * Fills the address detail form from the ReceiverInfo returned for request 60234 with result code
 * 10001. Any other request or result code is ignored.
 */
public final class ReceiverInfoResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressDetailView addressView;
  
  public ReceiverInfoResultListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    addressView = paramWeShopReceiverAddressDetailView;
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if ((paramInt1 == 60234) && (paramInt2 == 10001))
    {
      ReceiverInfo localReceiverInfo = (ReceiverInfo)paramIntent.getSerializableExtra("ReceiverInfo");
      WeShopReceiverAddressDetailView.setReceiverInfo(addressView, localReceiverInfo);
      // the region is stored as four space-separated parts
      String[] arrayOfString = localReceiverInfo.fullAddress.split(" ", 4);
      WeShopReceiverAddressDetailView.getProvinceText(addressView).setText(arrayOfString[0]);
      WeShopReceiverAddressDetailView.getCityText(addressView).setText(arrayOfString[1]);
      WeShopReceiverAddressDetailView.getDistrictText(addressView).setText(arrayOfString[2]);
      WeShopReceiverAddressDetailView.getStreetText(addressView).setText(arrayOfString[3]);
      WeShopReceiverAddressDetailView.getNameText(addressView).setText(localReceiverInfo.receiverName);
      WeShopReceiverAddressDetailView.getAddressText(addressView).setText(localReceiverInfo.fullAddress);
      WeShopReceiverAddressDetailView.getPhoneText(addressView).setText(localReceiverInfo.mobileNumber);
    }
  }
}

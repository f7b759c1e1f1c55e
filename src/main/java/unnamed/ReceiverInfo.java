package unnamed;

import java.io.Serializable;

/** A receiver address as the server stores it per user; fullAddress = "province city district detail". */
public class ReceiverInfo implements Serializable
{
  public int id;
  public int provinceId;
  public int cityId;
  public int districtId;
  public String receiverName = "";
  public String mobileNumber = "";
  public String detailAddress = "";
  public String fullAddress = "";
  public String postCode = "";
  public String areaCode = "";
  public String phoneNumber = "";
  public String phoneExt = "";
  public boolean isDefault;
}

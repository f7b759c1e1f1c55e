package unnamed;

import java.io.Serializable;

/**
 * A coupon or shop discount: the cart reads its type, amounts and selection; the coupon list its
 * name, validity, code and action. id 0 is a summary row; logId names a coupon offered to the user.
 * In the cart: type 0 no coupon (the shop's promotions), 1 spend discountInfo and save amountInfo, 3 a coupon
 * worth amountInfo; value is the shop it is for (-1 for type 0), sent as counponId_id=value when selected.
 */
public class CouponData implements Serializable
{
  public int id;
  public int type;
  public int logId;
  public boolean offered;
  public boolean selected;
  public int value = -1;
  public String name = "";
  public String code = "";
  public Amount amount;
  public Amount amountInfo;
  public Amount discountInfo;
  public Expiry expiry;
  public boolean hasPeriod;
  public String startDate = "";
  public String endDate = "";
  public String validFrom = "";
  public String validTo = "";
  public ActionItem action;

  /** A money value: its figure and the text shown for it. */
  public static class Amount implements Serializable
  {
    public String amount = "";
    public String label = "";

    public String getDisplayText()
    {
      return label.length() > 0 ? label : amount;
    }
  }

  public static class Expiry implements Serializable
  {
    public String text = "";
  }
}

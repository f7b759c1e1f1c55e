package unnamed;

import java.io.Serializable;

/**
 * A coupon or discount a shop group may use. type 0: no coupon (the shop's promotions), 1: spend
 * discountInfo, save amountInfo; 3: a coupon worth amountInfo. value is the shop it is for (-1 for type 0);
 * the cart sends a selected one as counponId_id=value.
 */
public class CouponData implements Serializable
{
  public int id;
  public int type;
  public int value = -1;
  public boolean selected;
  public String name = "";
  public AmountInfo amountInfo = new AmountInfo();
  public AmountInfo discountInfo = new AmountInfo();
}

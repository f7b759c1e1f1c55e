package unnamed;

import java.io.Serializable;

/**
 * A cart row. Goods rows have a title (skuId, price, quantity, stock, imageUrl); a shop group's summary row
 * has no title: name (shop), quantity (goods count), subtitle, detail (subtotal), hasAction (promotions or
 * discounts to choose), and optional note and discount lines (noteVisible/discountVisible 0 hides them).
 */
public class CartItem implements Serializable
{
  public String title;
  public int skuId;
  public double price;
  public int quantity;
  public int stock;
  public String imageUrl = "";
  public String name = "";
  public String subtitle = "";
  public CouponData.Amount detail = new CouponData.Amount();
  public boolean hasAction;
  public int groupIndex;
  public int noteVisible;
  public String noteText = "";
  public int discountVisible;
  public String discountText = "";
}

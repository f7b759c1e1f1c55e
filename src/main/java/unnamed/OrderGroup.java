package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One order in my orders: its shop, goods, amount, two action buttons and the detail it opens. */
public class OrderGroup implements Serializable
{
  public long orderId;
  public int count;
  public String title = "";
  public String shopName = "";
  public long sellerId;
  public Price amount = new Price();
  public ArrayList<OrderGoods> goods = new ArrayList<OrderGoods>();
  public ArrayList<ActionItem> buttons = new ArrayList<ActionItem>();
  public ActionItem action;

  /** A money value and the text shown for it. */
  public static class Price implements Serializable
  {
    public String amount = "";
    public String text = "";

    public String getText()
    {
      return text;
    }

    public String formatPrice()
    {
      return text;
    }
  }
}

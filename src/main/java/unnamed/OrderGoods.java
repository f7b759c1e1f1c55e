package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One line of an order. In an order's detail a line without detail stands for the summary row. */
public class OrderGoods implements Serializable
{
  public long itemId;
  public long orderId;
  public String imageUrl = "";
  public String name = "";
  public String detail;
  public String statusText = "";
  public String spec = "";
  public int count;
  public OrderGroup.Price priceInfo = new OrderGroup.Price();
  public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
  public ActionItem action;
}

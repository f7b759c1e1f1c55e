package unnamed;

import java.util.ArrayList;

/**
 * The user's cart as the checkout and the cart list show it: goods grouped by shop, the default address
 * (receiver, null when none) and orderIdentity, which makes a submit count once.
 */
public class OrderCartData
{
  public ActionInfo status;
  public String cartId = "";
  public String orderIdentity = "";
  public String currency = "";
  public boolean hasDefaultAddress;
  public ReceiverInfo receiver;
  /** What a tap on the cart's header opens (the cart list). */
  public ActionItem actionItem;
  public ArrayList<Group> groups = new ArrayList<Group>();

  public static class Group
  {
    public int shopId;
    public String shopName = "";
    public ArrayList<CartItem> goods = new ArrayList<CartItem>();
    public ArrayList<String> promotions = new ArrayList<String>();
    public ArrayList<CouponData> discounts = new ArrayList<CouponData>();
  }

  public OrderCartData(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

import java.util.ArrayList;

/** One goods item to buy now: its price, the most one may buy, its discounts, and the submit action. */
public class OrderSubmitInfo
{
  public ActionInfo status;
  public String title = "";
  public String currency = "";
  public double price;
  public int maxCount = 1;
  public ArrayList<CouponData> discounts = new ArrayList<CouponData>();
  public ActionItem actionItem = new ActionItem();

  public OrderSubmitInfo(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

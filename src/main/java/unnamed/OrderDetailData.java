/*
 * The StatusInfo object becomes status, then r.fill populates the rest. All other fields start as
 * empty strings, empty lists or new Summary and Discount objects rather than null, so a field that
 * fill leaves unset still reads as blank.
 */
package unnamed;

import java.util.ArrayList;

/** One order in detail: its lines (and summary row), totals and the buttons below it. */
public class OrderDetailData
{
  public ActionInfo status;
  public String title = "";
  public String statusText = "";
  public ArrayList<OrderGoods> goods = new ArrayList<OrderGoods>();
  public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
  public Summary summary = new Summary();
  public Discount discount = new Discount();

  public OrderDetailData(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }

  public static class Summary
  {
    public String goodsTotal = "";
    public String freight = "";
    public String payable = "";
  }

  public static class Discount
  {
    public String coupon = "";
    public String points = "";
  }
}

/*
 * Built from an agent result: the StatusInfo object becomes status, then r.fill populates the rest
 * of this object.
 */
package unnamed;

import java.util.ArrayList;

/** A page of my orders. */
public class OrderData
{
  public ActionInfo status;
  public ArrayList<OrderGroup> groups = new ArrayList<OrderGroup>();

  public OrderData(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

import java.util.ArrayList;

/** Freight for a cart at one city: one quote per shop group. */
public class FreightResult
{
  public ActionInfo status;
  public ArrayList<FreightItem> items = new ArrayList<FreightItem>();

  public FreightResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

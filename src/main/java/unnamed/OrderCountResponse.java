package unnamed;

/** The numbers on the order badges of user info. */
public class OrderCountResponse
{
  public ActionInfo result;
  public int unpaidCount;
  public int unshippedCount;
  public int unreceivedCount;
  public int uncommentedCount;
  public int refundCount;

  public OrderCountResponse(AgentResult r)
  {
    result = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

/** The reply to a nearby shop's detail. */
public class AroundShopDetailResult
{
  public ActionInfo status;
  public AroundDetailInfo detail;

  public AroundShopDetailResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

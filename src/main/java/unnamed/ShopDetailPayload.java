package unnamed;

/** A reply read for its status only (the appraise submit among others). */
public class ShopDetailPayload
{
  public ActionInfo status;

  public ShopDetailPayload(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
  }
}

package unnamed;

/** The reply to adding an address: its new id. */
public class ReceiverAddressResult
{
  public ActionInfo status;
  public int id;

  public ReceiverAddressResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

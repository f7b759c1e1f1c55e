package unnamed;

/** Whether the server has the orders as paid. */
public class PayCheckResponse
{
  public ActionInfo status;
  public boolean paid;

  public PayCheckResponse(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

/** What a pay SDK needs to pay (payData) and the server's signature of it. */
public class PayResponse
{
  public ActionInfo status;
  public String payData = "";
  public String sign = "";

  public PayResponse(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

/** The reply to an order submit: the created orders' ids ("1001,1002") and the pay types offered ("1,2,3"). */
public class SubmitOrderResult
{
  public ActionInfo status;
  public boolean needPay;
  public String tids = "";
  public String payTypes = "";

  public SubmitOrderResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

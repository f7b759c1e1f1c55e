package unnamed;

/** The price check of a buy-now count: the discount (how many apply, how much) and the gift's worth. */
public class SubmitResponse
{
  public ActionInfo status;
  public Part discount = new Part();
  public Part gift = new Part();

  public static class Part
  {
    public int count;
    public CouponData.Amount info = new CouponData.Amount();
  }

  public SubmitResponse(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

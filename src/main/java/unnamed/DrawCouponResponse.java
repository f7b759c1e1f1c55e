package unnamed;

/** The reply to drawing a coupon by its code: the coupon drawn. */
public class DrawCouponResponse
{
  public ActionInfo status;
  public CouponData data;

  public DrawCouponResponse(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

import java.util.ArrayList;

/** A page of the user's coupons (or the valid ones, ft=-2). */
public class CouponListResponse
{
  public ActionInfo status;
  public ArrayList<CouponData> coupons = new ArrayList<CouponData>();
  public ArrayList<CouponData> extraCoupons = new ArrayList<CouponData>();
  public Paging paging;

  public static class Paging
  {
    public int currentPage;
    public int pageCount;
  }

  public CouponListResponse(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

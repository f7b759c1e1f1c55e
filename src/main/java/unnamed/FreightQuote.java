package unnamed;

/** status 1: delivers, message and fee; 0 or -1: does not deliver there, message says why. */
public class FreightQuote
{
  public int status;
  public String message = "";
  public CouponData.Amount fee = new CouponData.Amount();
}

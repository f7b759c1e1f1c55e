// Stand-in for the Alipay plug-in's result signature check, which cannot be had here. It cannot check a
// real signature; it only checks that the result names the signature the server issued for the payment
// (the stand-in payer echoes it). verify/check answer 1 when that fails, 0 otherwise.
package unnamed;

public class PayResultParser
{
  private final String result;

  public PayResultParser(String result)
  {
    this.result = result == null ? "" : result;
  }

  public int verify(String sign)
  {
    return sign != null && sign.length() > 0 && result.contains(sign) ? 0 : 1;
  }
}

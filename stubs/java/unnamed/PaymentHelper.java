// Stand-in for the Alipay secure-pay plug-in's payer (pay(orderInfo, handler, what, activity)), which cannot
// be had here. A billing stand-in: it charges nothing and answers unpaid ("resultStatus={6001}", cancelled)
// on the handler, unless a test's own call answerPaidForTest() asked the next answer to be paid ({9000}).
// The answer echoes the pay data, so PayResultParser can match it to the server's signature.
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class PaymentHelper
{
  private static boolean nextPaid;

  /** For tests only: the next pay() answers paid. */
  public static void answerPaidForTest()
  {
    nextPaid = true;
  }

  public boolean pay(String payData, Handler handler, int what, Activity activity)
  {
    String code = nextPaid ? "9000" : "6001";
    nextPaid = false;
    handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + code + "};memo={};result={" + payData + "}"));
    return true;
  }
}

package unnamed;

import java.io.Serializable;

/** A money amount from the server: the number as text ("5.00") and how to show it ("¥5.00"). */
public class AmountInfo implements Serializable
{
  public String amount = "";
  public String label = "";

  public String getText()
  {
    return label.length() > 0 ? label : amount;
  }
}

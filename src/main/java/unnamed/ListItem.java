package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One goods entry of a list: title, pictures, price and the action that opens it. */
public class ListItem implements Serializable
{
  public String title = "";
  public ArrayList<String> images = new ArrayList<String>();
  public Price price = new Price();
  public ActionItem actionItem;

  /** A price in yuan. */
  public static class Price implements Serializable
  {
    public double amount;

    public String format()
    {
      return String.format(java.util.Locale.US, "¥%.2f", amount);
    }
  }
}

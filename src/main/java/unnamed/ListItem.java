package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One product or entry of a native list: title, pictures, price and what it opens. */
public class ListItem implements Serializable
{
  public String title = "";
  public ArrayList<String> imageUrls = new ArrayList<String>();
  public Price price;
  public ActionItem actionItem;

  /** A price: its amount and currency sign. */
  public static class Price implements Serializable
  {
    public double value;
    public String unit = "¥";

    public String getText()
    {
      return unit + String.format(java.util.Locale.US, "%.2f", value);
    }
  }
}

package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The start-up advert: type 0 is a tappable image (a tap runs the first action), 1 an image
 * only; it stays duration ms and shows at most once every intervalMinutes.
 */
public class AdvConfig implements Serializable
{
  public int type;
  public int duration = 3000;
  public int backgroundColor;
  public boolean touchToClose;
  public String imageUrl = "";
  public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
  public int intervalMinutes;

  /** Turns o's backgroundColor given as "#RRGGBB" into its int value. */
  static void readColour(JSONObject o)
  {
    Object c = o == null ? null : o.opt("backgroundColor");
    if (c instanceof String)
      try
      {
        o.put("backgroundColor", ((String) c).length() == 0 ? 0 : Color.parseColor((String) c));
      }
      catch (Exception e)
      {
        o.remove("backgroundColor");
      }
  }
}

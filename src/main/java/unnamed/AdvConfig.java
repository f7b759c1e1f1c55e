package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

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
}

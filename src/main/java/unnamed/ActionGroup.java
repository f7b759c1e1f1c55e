package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A titled group of actions. */
public class ActionGroup implements Serializable
{
  public String title = "";
  public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}

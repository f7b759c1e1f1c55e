package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One entry of a list: its title, pictures and the action it opens. */
public class ListItem implements Serializable
{
  public String title = "";
  public ArrayList<String> images = new ArrayList<String>();
  public ActionItem actionItem;
}

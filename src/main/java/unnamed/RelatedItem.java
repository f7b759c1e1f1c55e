package unnamed;

import java.io.Serializable;

/** A goods item related to the one shown. */
public class RelatedItem implements Serializable
{
  public String imageUrl = "";
  public String title = "";
  public ActionItem action;
}

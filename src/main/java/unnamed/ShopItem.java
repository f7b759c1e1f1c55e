package unnamed;

import java.io.Serializable;

/** A featured goods item of a shop. */
public class ShopItem implements Serializable
{
  public String title = "";
  public String imageUrl = "";
  public ActionItem action;
}

package unnamed;

import java.io.Serializable;

/** One choice of a catalog (spinner) or check-box field. */
public class CatalogOption implements Serializable
{
  public String value = "";
  public String text = "";
}

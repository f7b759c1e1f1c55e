package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One field of a server form. */
public class FieldItem implements Serializable
{
  public static final int TEXT = 0, CATALOG = 1, CHECKS = 2, COMMENT = 3, IMAGE = 4, ATTACHMENT = 5;

  public String name = "";
  public String title = "";
  public int type;
  /** The initial text, or the image URL of an image field. */
  public String value = "";
  public String sourceId = "";
  /** A catalog field's catalog, reloaded when the field named parent changes. */
  public String catalogId = "";
  public String parent = "";
  public ArrayList<CatalogOption> options = new ArrayList<CatalogOption>();
}

package unnamed;

import java.io.Serializable;

/** What a content page asks the server for: the content id, its action, its parameters and zone. */
public class ContentAction implements Serializable
{
  public String id = "";
  public int type;
  public String param = "";
  public int zid;
  public String server = "";
}

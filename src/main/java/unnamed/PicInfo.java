package unnamed;

import java.io.Serializable;

/** A picture stored on the server, named by its id. */
public class PicInfo implements Serializable
{
  public String id = "";
  public String url = "";
}

package unnamed;

import java.io.Serializable;

/** A user thumbnail: whose it is and its picture. */
public class PicItem implements Serializable
{
  public long uid;
  public String picUrl = "";
}

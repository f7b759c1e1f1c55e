package unnamed;

import java.io.Serializable;

/** One post of a feed: who, when, the text, a picture and what it opens. */
public class FeedItem implements Serializable
{
  public String userName = "";
  public String avatarUrl = "";
  public String text = "";
  public String time = "";
  public String imageUrl = "";
  public ActionItem actionItem;
}

package unnamed;

import java.io.Serializable;

/** One row of a content list: title, summary, picture, date and what it opens. */
public class ContentItem implements Serializable
{
  public String id = "";
  public String title = "";
  public String summary = "";
  public String imageUrl = "";
  public String date = "";
  public ActionItem actionItem;
}

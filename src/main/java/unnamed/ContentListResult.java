package unnamed;

import java.util.ArrayList;

/** One page of a content list or feed: its rows and the page count. */
public class ContentListResult
{
  public ActionInfo status;
  public String title = "";
  public int pageCount = 1;
  public ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
  public ArrayList<FeedItem> feedItems = new ArrayList<FeedItem>();

  public ContentListResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

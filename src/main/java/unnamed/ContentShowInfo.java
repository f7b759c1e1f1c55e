package unnamed;

import java.io.Serializable;

/** One page of a content page's HTML, with its links' actions and the page count. */
public class ContentShowInfo implements Serializable
{
  public ActionInfo actionInfo;
  public String title = "";
  public String html = "";
  public String webUrl = "";
  public String orgUrl = "";
  public int pageCount = 1;
  public ActionGroup actionGroup = new ActionGroup();

  public ContentShowInfo(AgentResult r)
  {
    actionInfo = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

import java.util.ArrayList;

/** One page of a native product list. */
public class ItemListResult
{
  public ActionInfo status;
  public ArrayList<ListItem> items = new ArrayList<ListItem>();
  public Paging paging;

  /** Where the page stands: this page and how many there are. */
  public static class Paging
  {
    public int page;
    public int pageCount;
  }

  public ItemListResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

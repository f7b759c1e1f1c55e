/*
 * The status is read from the "StatusInfo" object first, then r.fill populates the other fields,
 * whose initializers give non-null starting values.
 */
package unnamed;

import java.util.ArrayList;

/** One page of a shop's goods search. */
public class SearchResponse
{
  public ActionInfo status;
  public ArrayList<ListItem> items = new ArrayList<ListItem>();
  public PageInfo pageInfo = new PageInfo();

  public static class PageInfo
  {
    public int pageCount;
    public int totalPages;
  }

  public SearchResponse(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

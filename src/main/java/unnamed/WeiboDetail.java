package unnamed;

import java.util.ArrayList;

/** One page of a detail page's sub-list (/action/DetailList). */
public class WeiboDetail
{
  public static class Page
  {
    public ArrayList<SearchItem> items = new ArrayList<SearchItem>();
    /** The next page's number; null on the last page. */
    public Integer nextPage;
  }

  public static class Data
  {
    public Page page = new Page();
  }

  public static class PageState
  {
    public int index;
  }

  public ActionInfo info;
  public Data data = new Data();
  public PageState pageState = new PageState();

  public WeiboDetail(AgentResult r)
  {
    info = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

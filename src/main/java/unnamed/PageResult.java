package unnamed;

/** A detail page's HTML as the server sends it (/action/Page). */
public class PageResult
{
  public static class Detail
  {
    public String html = "";
  }

  public ActionInfo status;
  public String title;
  public Detail detail = new Detail();

  public PageResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

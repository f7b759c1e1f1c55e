/*
 * Parses one page of a comment list reply: the status comes from StatusInfo, then r.fill sets
 * paging and comments.
 */
package unnamed;

import java.util.ArrayList;

/** One page of comments. */
public class CommentPage
{
  public ActionInfo status;
  public Paging paging = new Paging();
  public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

  public static class Paging
  {
    public int page;
    public int pageCount;
  }

  public CommentPage(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

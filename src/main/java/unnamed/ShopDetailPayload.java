package unnamed;

/** The reply to posting a comment: its status and the new comment. */
public class ShopDetailPayload
{
  public ActionInfo status;
  public CommentItem entry;

  public ShopDetailPayload(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

/** A reply to a submit: its status, and the comment posted ("entry") where there is one. */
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

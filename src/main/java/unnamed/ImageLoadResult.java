package unnamed;

/** The reply to following a user (despite the name): its status and a text to keep. */
public class ImageLoadResult
{
  public ActionInfo status;
  public String data;

  public ImageLoadResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

/** A reply that carries only its status (password and nickname changes). */
public class StatusResponse
{
  public ActionInfo result;

  public StatusResponse(AgentResult r)
  {
    result = new ActionInfo(r.getObject("StatusInfo"));
  }
}

package unnamed;

/** A reply that carries only its status (password and nickname changes). */
public class CommaSeparatedList
{
  public ActionInfo result;

  public CommaSeparatedList(AgentResult r)
  {
    result = new ActionInfo(r.getObject("StatusInfo"));
  }
}

package unnamed;

/** The version check's reply: success when a newer version is out. */
public class UpdateInfo
{
  public ActionInfo status;
  public String currentVersion = "";
  public String newVersion = "";
  public String downloadUrl = "";

  public UpdateInfo(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

/** The reply to a login: its status, the login string later requests carry, and the user. */
public class LoginResponse
{
  public ActionInfo statusInfo;
  public String loginString = "";
  public ShopUser user;

  public LoginResponse(AgentResult r)
  {
    statusInfo = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

/** The reply to a login or registration: status, the login string and the user. */
public class LoginResponse
{
  public ActionInfo statusInfo;
  public String loginString = "";
  public User user;

  public LoginResponse(AgentResult r)
  {
    statusInfo = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }

  /** The user as the server shows it. */
  public static class User
  {
    public String name = "";
    public String nickName = "";
  }
}

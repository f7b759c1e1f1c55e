/*
 * The constructor builds the status from the reply's StatusInfo object, then hands itself to the
 * reply's fill; the nested member classes are Serializable so they can go wherever Java
 * serialization is required.
 */
package unnamed;

import java.io.Serializable;

/** The signed-in user's member panel. */
public class UserInfoResponse
{
  public ActionInfo result;
  public MemberInfo memberInfo;

  public UserInfoResponse(AgentResult r)
  {
    result = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }

  public static class MemberInfo implements Serializable
  {
    public Member member;
  }

  public static class Member implements Serializable
  {
    public String name = "";
    public String level = "";
    public int points;
  }
}

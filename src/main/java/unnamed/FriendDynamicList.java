package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of friends' posts. */
public class FriendDynamicList implements Serializable
{
  public ActionInfo status;
  public ArrayList<Dynamic> items = new ArrayList<Dynamic>();

  /** One post: who, when, what, its pictures or its extra text, and its likes and comments. */
  public static class Dynamic implements Serializable
  {
    public String nickName = "";
    public String avatarUrl = "";
    public String time = "";
    public String title = "";
    public String subtitle = "";
    public ArrayList<String> images = new ArrayList<String>();
    public String extra = "";
    public int likes;
    public int comments;
  }

  public FriendDynamicList(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

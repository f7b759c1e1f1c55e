package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of a user's homepage: the user, the paging, and the tab's sections or items. */
public class PersonalCenterResult implements Serializable
{
  public ActionInfo status = new ActionInfo();
  public PageInfo pageInfo = new PageInfo();
  public ArrayList<ShopSection> sections = new ArrayList<ShopSection>();
  public ArrayList<ListItem> items = new ArrayList<ListItem>();
  public UserInfo userInfo = new UserInfo();

  public PersonalCenterResult()
  {
  }

  public PersonalCenterResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }

  public static class PageInfo implements Serializable
  {
    public int pageIndex = 1;
    public int pageCount = 1;
  }

  /** The homepage's owner as the viewer sees them. */
  public static class UserInfo implements Serializable
  {
    public String name = "";
    public String avatarUrl = "";
    public boolean isFollowed;
    public int fansCount;
    public String cachedText;
    public Link profile = new Link();
  }

  public static class Link implements Serializable
  {
    public String url = "";
  }
}

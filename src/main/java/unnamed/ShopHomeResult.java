package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop's home: its name, the query its goods search starts from, its categories and tags. */
public class ShopHomeResult implements Serializable
{
  public ActionInfo status;
  public String shopName = "";
  public String baseQuery = "";
  public ArrayList<Category> categories = new ArrayList<Category>();
  public ArrayList<String> tags = new ArrayList<String>();

  public static class Category implements Serializable
  {
    public long id;
    public String name = "";
  }

  public ShopHomeResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

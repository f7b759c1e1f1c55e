package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of nearby shops, the areas they can be picked by, and the list's heading. */
public class ShopListResult implements Serializable
{
  public ActionInfo status;
  public Paging paging = new Paging();
  public ArrayList<AroundDetailInfo> items = new ArrayList<AroundDetailInfo>();
  public ArrayList<CityEntry> areas = new ArrayList<CityEntry>();
  public String header = "";

  public static class Paging implements Serializable
  {
    public int current;
    public int total;
  }

  public ShopListResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

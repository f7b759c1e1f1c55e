package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One level of the region tree: the children of a region; hasMore when there are any to pick. */
public class CityListResponse implements Serializable
{
  public ActionInfo status;
  public boolean hasMore;
  public ArrayList<CityEntry> cities = new ArrayList<CityEntry>();

  public CityListResponse(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

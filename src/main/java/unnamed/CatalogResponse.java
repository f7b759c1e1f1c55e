package unnamed;

import java.util.ArrayList;

/** The options of a catalog for a chosen value (/action/Catalog). */
public class CatalogResponse
{
  public ActionInfo status;
  public ArrayList<CatalogOption> options = new ArrayList<CatalogOption>();

  public CatalogResponse(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

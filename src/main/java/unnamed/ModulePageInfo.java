package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A module page: HTML, or native content (text and entries) on a background. */
public class ModulePageInfo implements Serializable
{
  public ActionInfo status = new ActionInfo();
  public String title = "";
  public String html = "";
  public String text = "";
  public int backgroundColor;
  public String backgroundImage = "";
  public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

  public ModulePageInfo()
  {
  }

  public ModulePageInfo(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    AdvConfig.readColour(r.json);
    r.fill(this);
  }
}

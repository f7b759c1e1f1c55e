package unnamed;

import java.util.ArrayList;

/** HTML mode's settings from the server: home page, controls, panels and the hint icon. */
public class HtmlModeConfig
{
  public ActionInfo status = new ActionInfo();
  public String homeUrl = "";
  public boolean toolbarEnabled = true;
  public boolean showPanels = true;
  /** 0: a tap on the hint icon runs its first action. */
  public int clickMode;
  public String iconUrl = "";
  public int hintSeconds = 5;
  public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

  public HtmlModeConfig()
  {
  }

  public HtmlModeConfig(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The app configuration main loads: home and menu entries, the advert, the app mode and links. */
public class AppConfig implements Serializable
{
  /** appMode: native home screen. */
  public static final int MODE_NATIVE = 0;
  /** appMode: the start URL in the web host (PhoneGap). */
  public static final int MODE_WEB = 1;

  public ActionInfo status;
  public ArrayList<ActionItem> homeItems = new ArrayList<ActionItem>();
  public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
  public AdvConfig adv;
  public int appMode;
  public String startUrl = "";
  /** The phone login's two links (user agreement, privacy policy): module page ids. */
  public String firstLinkSourceId = "";
  public String secondLinkSourceId = "";

  public AppConfig(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    AdvConfig.readColour(r.json.optJSONObject("adv"));
    r.fill(this);
  }
}

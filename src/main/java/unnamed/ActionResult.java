package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A form as the server sends it (the "ApiFormShowList" extra), or the server's answer to a submit. */
public class ActionResult implements Serializable
{
  public ActionInfo status = new ActionInfo();
  public String title;
  /** 0: fields and action buttons; other values: content with its actions. */
  public int layoutType;
  public String content = "";
  /** Parameters added to an action opened from the result. */
  public String extra = "";
  public ArrayList<FieldItem> fields = new ArrayList<FieldItem>();
  public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

  public ActionResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

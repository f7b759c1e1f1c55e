package unnamed;

import java.util.ArrayList;

/** The reply to a picture upload: the stored picture(s). */
public class PicGroup
{
  public ActionInfo status;
  public ArrayList<PicInfo> pics = new ArrayList<PicInfo>();

  public PicGroup(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

package unnamed;

import java.util.ArrayList;

/**
 * The media requests' reply (video, album, map card, shake): status, a title and the part that
 * request fills in.
 */
public class MediaReply
{
  public ActionInfo status;
  public String title = "";
  public String videoUrl = "";
  public ArrayList<String> pictures = new ArrayList<String>();
  public MapCard card = new MapCard();
  public ActionItem action;

  public MediaReply(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }

  /** A place on a map card. */
  public static class MapCard
  {
    public String title = "";
    public String address = "";
    public String tel = "";
    public String unit = "";
    public String imageUrl = "";
  }
}

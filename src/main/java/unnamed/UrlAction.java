package unnamed;

/** A page link parsed by ApiClient.parseUrl. */
public class UrlAction
{
  public ActionType type = ActionType.URL;
  public String index = "";
  public boolean isOriginalUrl;
  public boolean needsReload;
  public String url = "";
  public String navId = "";
}

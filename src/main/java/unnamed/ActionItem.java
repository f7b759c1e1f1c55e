/*
 * Holds one action from the server, with each field set by reflection from the JSON key of the
 * same name; fields keep these defaults when their key is missing or null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One action the server hands out: what a button, menu row or link opens. */
public class ActionItem implements Serializable
{
  public int actionType;
  public int actionId;
  public int zid;
  public String sourceId = "";
  public String actionParam = "";
  public String name = "";
  public String iconUrl = "";
  public String requestUrl = "";
  public String server = "";
  public String extraParams = "";
  public String value = "";
  /**
   * The default of -1 makes fetchForm and loadPage skip the cache, since both use it only when
   * cacheTime is at least 0.
   */
  public int cacheTime = -1;
  public int uiControl;
  public boolean useApi;
  public int toolbarMode;
  /**
   * When false, pageIntent adds FLAG_ACTIVITY_NO_HISTORY to the page's intent.
   */
  public boolean keepHistory = true;
  public boolean enabled = true;
  public boolean clicked;
  public boolean selected;

  public ActionItem()
  {
  }

  public ActionItem(JSONObject json)
  {
    AgentResult.fill(this, json);
  }

  public static ArrayList<ActionItem> list(JSONArray array)
  {
    ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    // A null array gives an empty list, and an entry that is not an object becomes an item with
    // only defaults.
    for (int i = 0; array != null && i < array.length(); i++)
      items.add(new ActionItem(array.optJSONObject(i)));
    return items;
  }
}

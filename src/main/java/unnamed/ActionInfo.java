/*
 * Holds the status block of a server reply, read from a JSON object when one is given.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A reply's status, read from its "StatusInfo" child. */
public class ActionInfo implements Serializable
{
  public boolean success;
  public String message = "";
  public boolean noRetry;
  public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

  public ActionInfo()
  {
  }

  public ActionInfo(JSONObject node)
  {
    // A null node leaves the defaults: success false, an empty message and an empty action list.
    if (node == null)
      return;
    success = node.optBoolean("success");
    message = node.optString("message", "");
    noRetry = node.optBoolean("noRetry");
    // ActionItem.list gives an empty list when the "actions" array is missing.
    actions = ActionItem.list(node.optJSONArray("actions"));
  }
}

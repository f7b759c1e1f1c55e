/*
 * Builds a goods detail page from a reply. It reads the status, takes the pictures array out of
 * the JSON before the generic fill, then copies that array into a String array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** A goods detail page as loaded: its status and its content. */
public class CommodityPage
{
  public ActionInfo info;
  public Content content = new Content();

  public static class Content
  {
    public CommodityDetailData detail;
  }

  public CommodityPage(AgentResult r)
  {
    info = new ActionInfo(r.getObject("StatusInfo"));
    JSONObject detail = r.json.optJSONObject("content") == null ? null : r.json.optJSONObject("content").optJSONObject("detail");
    JSONObject product = detail == null ? null : detail.optJSONObject("product");
    // remove takes pictures out of the JSON before fill runs, so fill never sees it; each null
    // check stops at a missing level.
    JSONArray pictures = product == null ? null : (JSONArray) product.remove("pictures");
    r.fill(this);
    if (content.detail != null && pictures != null)
    {
      content.detail.product.pictures = new String[pictures.length()];
      for (int i = 0; i < pictures.length(); i++)
        content.detail.product.pictures[i] = pictures.optString(i);
    }
  }
}

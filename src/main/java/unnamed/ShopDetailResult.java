/*
 * The reply for a shop page: the status is read from "StatusInfo", then r.fill populates the rest.
 * Every nested class is Serializable too, so the whole tree can be serialized.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's detail page: the shop, its carousel and pictures, featured goods, fans, the goods it
 * sells by SKU, and its latest comments.
 */
public class ShopDetailResult implements Serializable
{
  public ActionInfo status;
  public Shop shop = new Shop();
  public PicInfo picInfo = new PicInfo();
  public ArrayList<String> pictures = new ArrayList<String>();
  public ArrayList<ShopItem> shopItems = new ArrayList<ShopItem>();
  public ArrayList<PicItem> users = new ArrayList<PicItem>();
  public ArrayList<Sku> skus = new ArrayList<Sku>();
  public ActionItem buyAction = new ActionItem();
  /**
   * RecentCommentAddRunnable keeps these entries newest first and at most three long, and rebuilds
   * the list when it is null or empty.
   */
  public Recent recent = new Recent();

  public static class Shop implements Serializable
  {
    public long id;
    public String name = "";
    public String intro = "";
    public long ownerUid;
    public long managerUid;
    /**
     * This field has no initializer, unlike the other object fields, so it may still be null after
     * filling.
     */
    public ActionItem contactAction;
    public Image image = new Image();
  }

  public static class Image implements Serializable
  {
    public String url = "";
  }

  public static class PicInfo implements Serializable
  {
    public ArrayList<String> picUrls = new ArrayList<String>();
  }

  public static class Sku implements Serializable
  {
    public long id;
    public String name = "";
  }

  public static class Recent implements Serializable
  {
    public ArrayList<CommentItem> entries = new ArrayList<CommentItem>();
  }

  /**
   * The status comes first because it is read from its own "StatusInfo" object rather than by
   * fill.
   */
  public ShopDetailResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}

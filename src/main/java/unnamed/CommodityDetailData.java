/*
 * Serializable holder for a goods detail reply, with nested classes for its sections. Strings
 * start empty and nested objects start as new instances, so readers never meet a null there. The
 * action and notice fields are the exception and stay null until the reply sets them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A goods item's detail: the goods, its promotion, reviews, shop and related goods. */
public class CommodityDetailData implements Serializable
{
  public Product product = new Product();
  public Promotion promotion = new Promotion();
  public Review review = new Review();
  public Shop shop = new Shop();
  public ArrayList<RelatedItem> relatedItems = new ArrayList<RelatedItem>();

  public static class Product implements Serializable
  {
    public ActionItem noticeAction;
    /**
     * Starts as a one-element array holding an empty string, not an empty array; CommodityPage
     * replaces it when the reply carries a pictures list.
     */
    public String[] pictures = { "" };
    public String name = "";
    public String description = "";
    public String price = "";
    public String marketPrice = "";
    public String productNumber = "";
    public String stock = "";
    public String summary = "";
    public Notice notice;
  }

  /** A bar's notice: shown or not, its text, whether it is greyed out, and its style (0-2). */
  public static class Notice implements Serializable
  {
    public boolean visible;
    public String text = "";
    public boolean disabled;
    public int style;
  }

  public static class Promotion implements Serializable
  {
    public ActionItem action;
    public String title = "";
    public String content = "";
    public String note = "";
  }

  public static class Review implements Serializable
  {
    public ActionItem action;
    public Notice notice;
  }

  public static class Shop implements Serializable
  {
    public ActionItem action;
    public String name = "";
    public String logoUrl = "";
    public String iconUrl = "";
  }
}

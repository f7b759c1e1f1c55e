package unnamed;

import java.io.Serializable;

/** A nearby shop: where and when it opens, how to reach it, and its discount. */
public class AroundDetailInfo implements Serializable
{
  public int shopLocId;
  public String name = "";
  public String imageUrl = "";
  /** 1: a discount ("折"); 0: none. */
  public int discountType;
  public String distance = "";
  public String address = "";
  public String phone = "";
  public String businessHours = "";
  public String intro = "";
  public String pageUrl = "";
  public String remark = "";
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A block of a homepage: a text, a picture gallery and a list of items. */
public class ShopSection implements Serializable
{
  public Detail detail = new Detail();
  public Gallery gallery = new Gallery();
  public Data data = new Data();

  public static class Detail implements Serializable
  {
    public String content;
  }

  public static class Gallery implements Serializable
  {
    public ArrayList<ListItem> pictures = new ArrayList<ListItem>();
  }

  public static class Data implements Serializable
  {
    public ArrayList<ListItem> items = new ArrayList<ListItem>();
  }
}

package unnamed;

/** One row of a detail page's sub-list. */
public class SearchItem
{
  public String name = "";
  public String text = "";
  public String time = "";
}

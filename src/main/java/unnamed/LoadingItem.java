package unnamed;

/** The last row of a paged sub-list while more pages follow; a tap loads the next page. */
public class LoadingItem
{
  public final String text;

  public LoadingItem(String text)
  {
    this.text = text;
  }
}

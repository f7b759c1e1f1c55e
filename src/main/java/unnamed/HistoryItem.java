package unnamed;

/** One entry of a web page's own back and forward history. */
public class HistoryItem
{
  public final String url;
  /** The entry is the page's own HTML rather than a web address. */
  public final boolean content;
  public final boolean original;

  public HistoryItem(String url, boolean content, boolean original)
  {
    this.url = url;
    this.content = content;
    this.original = original;
  }
}

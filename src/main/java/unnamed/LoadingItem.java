package unnamed;

/** A list's trailing "loading more" row. */
public class LoadingItem
{
  public final String text;

  public LoadingItem(String text)
  {
    this.text = text;
  }
}

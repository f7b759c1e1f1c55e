package unnamed;

/** Carries a removed row's click (and through it the removal) to the main thread. */
public class ListItemHolder
{
  public final RemoveClickListener callback;

  public ListItemHolder(RemoveClickListener callback)
  {
    this.callback = callback;
  }
}

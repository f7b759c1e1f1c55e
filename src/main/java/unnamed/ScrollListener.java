package unnamed;

/** Told when a list scrolls: its first visible row, how many show, how many there are. */
public interface ScrollListener
{
  void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}

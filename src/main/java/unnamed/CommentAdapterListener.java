package unnamed;

/**
 * A list's host as its row adapter sees it (the shop, order, comment and product lists share
 * it): whether the list is scrolling, so rows may hold back their pictures meanwhile.
 */
public interface CommentAdapterListener
{
  /** The list's AbsListView.OnScrollListener scroll state (0 = idle). */
  int getScrollState();
}

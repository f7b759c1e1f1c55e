package unnamed;

/**
 * PLACEHOLDER written by the shop area so its lists compile before the lists issue (6) lands: on
 * merge, keep the other side's CommentAdapterListener and drop this file. A list's scroll state.
 */
public interface CommentAdapterListener
{
  int getScrollState();
}

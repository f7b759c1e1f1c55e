package unnamed;

import android.widget.AbsListView;

/** A list's scroll listener that adapters ask whether the list is moving (to delay images). */
public class CommentAdapterListener implements AbsListView.OnScrollListener
{
  private int scrollState;

  public int getScrollState()
  {
    return scrollState;
  }

  public void onScrollStateChanged(AbsListView view, int state)
  {
    scrollState = state;
  }

  public void onScroll(AbsListView view, int first, int visible, int total)
  {
  }
}

/*
 * Hands the tapped comment, its row position and the adapter to DeleteCommentRunnable, which makes
 * the server call on a new thread.
 */
package unnamed;

import android.view.View;

/** Deletes one of the detail page's latest comments. */
final class DeleteCommentClickListener implements View.OnClickListener
{
  final RecentCommentAdapter adapter;
  final CommentItem item;
  final int position;

  DeleteCommentClickListener(RecentCommentAdapter adapter, CommentItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public void onClick(View v)
  {
    new Thread(new DeleteCommentRunnable(this)).start();
  }
}

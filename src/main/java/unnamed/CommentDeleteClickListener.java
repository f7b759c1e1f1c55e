/*
 * Carries a comment row's adapter, comment and position to a worker thread that deletes it, so the
 * tap returns at once.
 */
package unnamed;

import android.view.View;

/** Deletes one's own comment from the comment list. */
final class CommentDeleteClickListener implements View.OnClickListener
{
  final CommentListAdapter adapter;
  final CommentItem comment;
  final int position;

  CommentDeleteClickListener(CommentListAdapter adapter, CommentItem comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  public void onClick(View v)
  {
    // Each tap starts its own thread and request.
    new Thread(new CommentDeleteRunnable(this)).start();
  }
}

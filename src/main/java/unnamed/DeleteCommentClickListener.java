package unnamed;

import android.view.View;

/** Deletes one of the detail page's latest comments. */
final class DeleteCommentClickListener implements View.OnClickListener
{
  final CommentListAdapter2 adapter;
  final CommentItem item;
  final int position;

  DeleteCommentClickListener(CommentListAdapter2 adapter, CommentItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public void onClick(View v)
  {
    new Thread(new RemoveItemRunnable2(this)).start();
  }
}

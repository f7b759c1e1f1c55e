/*
 * Handles taps on a choice dialog built from an ActionInfo. Indexes below the action count
 * dispatch that action, the next index reloads unless retry is disabled, and the last choice
 * finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.ActionView;

/**
 * 动作对话框按钮监听
 */
public final class ActionDialogClickListener
  implements DialogInterface.OnClickListener
{
  private ActionView view;
  private ActionInfo dialogItems;
  /**
   * Only its length is read, to recognise the final button.
   */
  private CharSequence[] choices;

  /**
   * 构造方法
   */
  public ActionDialogClickListener(ActionView view,
		  ActionInfo dialogItems, CharSequence[] choices)
  {
    this.view = view;
    this.dialogItems = dialogItems;
    this.choices = choices;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Positions follow the dialog list: actions first, then an optional retry entry, then the
    // final entry. For example, with 2 actions and retry allowed, positions 0 and 1 dispatch, 2
    // reloads, and 3 finishes when choices has 4 entries.
    if (which < this.dialogItems.actions.size())
    {
      ActionDispatcher.dispatch(ActionView.getActivity(view), this.dialogItems.actions.get(which), null);
    }
    else if ((which == this.dialogItems.actions.size()) && (!this.dialogItems.noRetry))
    {
      // The loading dialog is shown before the reload thread starts, so it is up while the
      // background load runs.
      ActionView.getLoadingDialog(view).show();
      new Thread(ActionView.getLoadRunnable(view)).start();
    }
    else if (which == this.choices.length - 1)
    {
      ActionView.getActivity(view).finish();
    }
  }
}

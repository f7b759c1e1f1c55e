/*
 * Builds an alert on the activity reached through task.owner.owner that shows the version message.
 * The download button opens downloadUrl through an ACTION_VIEW intent, and cancel has no listener,
 * so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3679244.OptionListActivity;
import cn.zhui.client3679244.R;

/** Shows the current and new versions and offers the download. */
final class UpdateDialogRunnable implements Runnable
{
  private final UpdateCheckTask task;
  private final String message;
  private final String downloadUrl;

  UpdateDialogRunnable(UpdateCheckTask task, String message, String downloadUrl)
  {
    this.task = task;
    this.message = message;
    this.downloadUrl = downloadUrl;
  }

  public void run()
  {
    final OptionListActivity activity = task.owner.owner.activity;
    new AlertDialog.Builder(activity).setTitle(R.string.title_new_version).setMessage(message)
        .setPositiveButton(R.string.download_sure, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            // The URL is handed to whichever app handles ACTION_VIEW for it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
          }
        }).setNegativeButton(R.string.cancel, null).show();
  }
}

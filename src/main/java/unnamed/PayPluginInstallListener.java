package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.zhui.client3679244.R;

/** "Install" on the pay plug-in prompt (both pay screens): asks the plug-in's SDK to install it. */
final class PayPluginInstallListener implements DialogInterface.OnClickListener
{
  private final Activity activity;

  PayPluginInstallListener(PayAsyncTask2 task)
  {
    activity = task.activity;
  }

  PayPluginInstallListener(PayAsyncTask task)
  {
    activity = task.activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    if (!PayCheckHelper.installPlugin(activity))
      Toast.makeText(activity, R.string.pay_plugin_unavailable, Toast.LENGTH_SHORT).show();
  }
}

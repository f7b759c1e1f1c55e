package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3679244.R;

/** The server does not have the orders as paid, or could not be asked: says so; the pay screen stays. */
final class PayCheckFailureRunnable implements Runnable
{
  private final PayCheckRunnable task;

  PayCheckFailureRunnable(PayCheckRunnable task)
  {
    this.task = task;
  }

  public void run()
  {
    task.dialog.dismiss();
    new AlertDialog.Builder(task.listener.activity).setTitle(R.string.s_0028).setMessage(R.string.pay_unpaid)
        .setNeutralButton(R.string.s_0029, null).show();
  }
}

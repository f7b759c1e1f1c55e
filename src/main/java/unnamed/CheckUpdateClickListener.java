package unnamed;

import android.view.View;


/** Option type 3: checks the server for a new version. */
final class CheckUpdateClickListener implements View.OnClickListener
{
  final OptionListAdapter owner;

  CheckUpdateClickListener(OptionListAdapter owner)
  {
    this.owner = owner;
  }

  public void onClick(View v)
  {
    new Thread(new UpdateCheckTask(this)).start();
  }
}

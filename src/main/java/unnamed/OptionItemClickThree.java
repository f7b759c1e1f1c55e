package unnamed;

import android.view.View;


/** Option type 3: checks the server for a new version. */
final class OptionItemClickThree implements View.OnClickListener
{
  final OptionListAdapter owner;

  OptionItemClickThree(OptionListAdapter owner)
  {
    this.owner = owner;
  }

  public void onClick(View v)
  {
    new Thread(new UpdateCheckTask(this)).start();
  }
}

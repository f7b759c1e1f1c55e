/*
 * Tints the touched view translucent black on press and clears the tint on release or cancel; the
 * constructor ignores both arguments.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Highlights an option row while it is pressed. */
final class OptionItemTouchListener implements View.OnTouchListener
{
  OptionItemTouchListener(OptionListAdapter adapter, int position)
  {
  }

  public boolean onTouch(View v, MotionEvent event)
  {
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN)
      v.setBackgroundColor(0x33000000);
    else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
      v.setBackgroundColor(0);
    // Returning false leaves the event unconsumed, so the row's own click handling still runs.
    return false;
  }
}

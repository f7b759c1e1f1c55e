package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers which row's count field was touched, so that field keeps focus when rows are bound again. */
final class CartQuantityTouchListener implements View.OnTouchListener
{
  private final OrderCartAdapter adapter;
  private final int position;

  CartQuantityTouchListener(OrderCartAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_UP)
      adapter.selectedPosition = position;
    return false;
  }
}

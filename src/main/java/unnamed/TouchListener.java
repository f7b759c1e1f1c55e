package unnamed;

import android.view.MotionEvent;

/** Told of every touch a page receives, before the page handles it. */
public interface TouchListener
{
  void onTouchEvent(MotionEvent event);
}

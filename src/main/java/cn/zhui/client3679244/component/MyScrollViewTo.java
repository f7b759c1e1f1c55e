package cn.zhui.client3679244.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/** A scroll view that scrolls back to its top in small animated steps. */
public class MyScrollViewTo extends ScrollView
{
  private int offset;
  private int step;
  private boolean scrolling;
  private final ScrollHandler handler = new ScrollHandler(this);

  public MyScrollViewTo(Context context)
  {
    super(context);
  }

  /** Starts the animated scroll to the top: about twenty steps, one every 5 ms. */
  public void scrollToTop()
  {
    offset = getScrollY();
    step = -Math.max(1, offset / 20);
    scrolling = true;
    handler.sendEmptyMessage(0);
  }

  /** A touch stops the animation. */
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    scrolling = false;
    return super.onTouchEvent(event);
  }

  public static int getOffset(MyScrollViewTo v)
  {
    return v.offset;
  }

  public static void setOffset(MyScrollViewTo v, int offset)
  {
    v.offset = offset;
    if (offset == 0)
      v.scrolling = false;
  }

  public static void addOffset(MyScrollViewTo v, int delta)
  {
    v.offset += delta;
  }

  public static int getStep(MyScrollViewTo v)
  {
    return v.step;
  }

  public static boolean isScrolling(MyScrollViewTo v)
  {
    return v.scrolling;
  }

  public static ScrollView getScrollView(MyScrollViewTo v)
  {
    return v;
  }
}

package cn.zhui.client3679244.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cn.zhui.client3679244.BaseActivity;

/**
 * Holds a page and its side menu. Where touchable, a drag to the right from the page opens the
 * menu; pages that scroll sideways turn that off while they take the drag.
 */
public class SlidingLayout extends FrameLayout
{
  private final BaseActivity activity;
  private boolean touchable = true;
  private float downX;

  public SlidingLayout(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
  }

  public void setTouchable(boolean touchable)
  {
    this.touchable = touchable;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      downX = event.getX();
    else if (event.getAction() == MotionEvent.ACTION_MOVE && touchable && event.getX() - downX > getWidth() / 4f)
    {
      activity.selectItem(1, true);
      return true;
    }
    return false;
  }
}

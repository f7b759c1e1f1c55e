package cn.zhui.client3679244.component;

/** Whether the side menu may take a horizontal swipe (the program start replaces this). */
public class SlidingLayout
{
  public boolean touchable = true;

  public void setTouchable(boolean touchable)
  {
    this.touchable = touchable;
  }
}

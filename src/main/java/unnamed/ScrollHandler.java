/*
 * Moves a MyScrollViewTo's scroll view toward vertical position 0 in steps by re-sending itself a
 * message. It stops once the offset is 0 or the scroller no longer reports scrolling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3679244.component.MyScrollViewTo;

public final class ScrollHandler extends Handler
{
  private MyScrollViewTo scroller;

  public ScrollHandler(MyScrollViewTo scroller)
  {
    this.scroller = scroller;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if ((MyScrollViewTo.getOffset(this.scroller) != 0) && (MyScrollViewTo.isScrolling(this.scroller)))
    {
      // moves the offset one step, clamps it at zero once it passes, and repeats every 5 ms
      MyScrollViewTo.addOffset(this.scroller, MyScrollViewTo.getStep(this.scroller));
      // For example, offset -12 with step 5 goes to -7, then -2, then 3. The 3 is clamped to 0,
      // and the next message then ends the loop.
      if (((MyScrollViewTo.getStep(this.scroller) < 0) && (MyScrollViewTo.getOffset(this.scroller) < 0)) || ((MyScrollViewTo.getStep(this.scroller) > 0) && (MyScrollViewTo.getOffset(this.scroller) > 0)))
        MyScrollViewTo.setOffset(this.scroller, 0);
      MyScrollViewTo.getScrollView(this.scroller).scrollTo(0, MyScrollViewTo.getOffset(this.scroller));
      sendEmptyMessageDelayed(0, 5L);
    }
  }
}

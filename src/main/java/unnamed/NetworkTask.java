package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.component.LayoutRelative;

/** The same task as OpenActionTask (loads the action's home page, then opens it by mode). */
public final class NetworkTask extends OpenActionTask
{
  public NetworkTask(Context context, ActionItem item, int openMode, InnerItem inner, LayoutRelative container,
      RelativeLayout.LayoutParams layoutParams)
  {
    super(context, item, openMode, inner, container, layoutParams);
  }
}

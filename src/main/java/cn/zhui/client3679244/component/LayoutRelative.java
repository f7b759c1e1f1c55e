package cn.zhui.client3679244.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container that pages opened inline are added to. */
public class LayoutRelative extends RelativeLayout
{
  public LayoutRelative(Context context)
  {
    super(context);
  }

  public LayoutRelative(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}

/*
 * Row view for an action result. It inflates its layout into itself and keeps references to the
 * two side containers, the icon and the title button, so callers can fill them without looking
 * them up again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.view.ActionView;

public final class ActionItemLayout extends LinearLayout
{
  public RelativeLayout leftLayout;
  public RelativeLayout rightLayout;
  public ImageView icon;
  public Button titleButton;

  public ActionItemLayout(ActionView view, Context context)
  {
    super(context);
    // Inflating with this as root attaches the layout's views to this LinearLayout, which is why
    // the findViewById calls on this that follow can find them.
    LayoutInflater.from(context).inflate(2130903043, this);
    this.leftLayout = ((RelativeLayout)findViewById(2131361810));
    this.rightLayout = ((RelativeLayout)findViewById(2131361813));
    this.icon = ((ImageView)findViewById(2131361808));
    this.titleButton = ((Button)findViewById(2131361809));
  }
}

/*
 * Row view holding a single check box. The box is inflated into this LinearLayout and exposed
 * through a public field for callers to set and read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3679244.view.ActionView;

public final class CheckBoxItemView extends LinearLayout
{
  public CheckBox checkBox;

  public CheckBoxItemView(ActionView view, Context context)
  {
    super(context);
    LayoutInflater.from(context).inflate(2130903041, this);
    this.checkBox = ((CheckBox)findViewById(2131361801));
  }
}

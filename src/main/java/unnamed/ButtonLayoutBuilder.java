/*
 * A Runnable that builds the form's UI from the view's loaded form data. It then updates the
 * title, marks the view loaded and replays any activity result stored while loading. Layout type 0
 * adds each field in order, followed by one row of buttons with one button per action. Any other
 * layout type hands the whole form to ActionView.addContent.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3679244.view.ActionView;

import java.util.ArrayList;

public final class ButtonLayoutBuilder
  implements Runnable
{
  final ActionView actionView;

  public ButtonLayoutBuilder(ActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void run()
  {
    if (ActionView.getFormData(this.actionView).layoutType == 0)
    {
      int size = ActionView.getFormData(this.actionView).fields.size();
      for (int i = 0; i < size; i++)
        try
        {
          // The index tells each field its position in the form.
          ActionView.addField(this.actionView, ActionView.getContainer(this.actionView), ActionView.getFormData(this.actionView).fields.get(i), i);
        }
        catch (Exception e)
        {
          // a field that cannot be built is skipped
        }
      // Runs once all fields are in place and before the button row is built.
      ActionView.onFieldsAdded(this.actionView);
      LinearLayout layout = new LinearLayout(ActionView.getActivity(this.actionView));
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      layout.setOrientation(LinearLayout.HORIZONTAL);
      // Buttons line up from the top right of the row.
      layout.setGravity(Gravity.TOP | Gravity.RIGHT);
      if ((ActionView.getFormData(this.actionView).actions != null) && (ActionView.getFormData(this.actionView).actions.size() > 0))
      {
        for (int i = 0; i < ActionView.getFormData(this.actionView).actions.size(); i++)
        {
          Button button = new Button(ActionView.getActivity(this.actionView));
          button.setBackgroundResource(2130837650);
          button.setTextColor(this.actionView.getResources().getColor(2131230831));
          button.setText(ActionView.getFormData(this.actionView).actions.get(i).name);
          button.setTextSize(20.0F);
          button.setPadding(60, 15, 60, 15);
          ActionItem action = (ActionItem)ActionView.getFormData(this.actionView).actions.get(i);
          // Every button's listener receives the same field list reference from the form data.
          ArrayList fields = ActionView.getFormData(this.actionView).fields;
          button.setOnClickListener(new ButtonClickListener(this, action, fields));
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          layoutParams.setMargins(0, 20, 8, 0);
          layout.addView(button, layoutParams);
          // The row is removed and re-added on each pass, so the container holds one copy of it,
          // placed after the fields. With three actions, it is added three times but ends as a
          // single child.
          ActionView.getContainer(this.actionView).removeView(layout);
          ActionView.getContainer(this.actionView).addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
      }
    }
    else
    {
      ActionView.addContent(this.actionView, ActionView.getContainer(this.actionView), ActionView.getFormData(this.actionView));
    }
    ActionView.getActivity(this.actionView).updateTitle(ActionView.getFormData(this.actionView).title, null);
    // The view is marked loaded only after the UI is built. Results arriving before this point are
    // stored, and the check below picks them up.
    ActionView.setLoaded(this.actionView, Boolean.valueOf(true));
    if (ActionView.hasPendingResult(this.actionView))
    {
      // The stored result is replayed once, then the flag is cleared so it is not handled again.
      this.actionView.handleActivityResult(ActionView.getPendingRequestCode(this.actionView), ActionView.getPendingResultCode(this.actionView), ActionView.getPendingData(this.actionView));
      ActionView.setPendingResult(this.actionView, Boolean.valueOf(false));
    }
  }
}

/*
 * Empties the module page's content layout and refills it from a ModulePageInfo. A padded text
 * view is added when the text is non-empty, then one button per action item in list order, each
 * dispatching its item with the given activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.view.ModulePageView;

/** Draws a native module page: its text, then a button per entry. */
public final class ModuleRenderer
{
  private final ModulePageView view;

  public ModuleRenderer(ModulePageView view)
  {
    this.view = view;
  }

  public void render(ModulePageInfo data, final Activity activity)
  {
    LinearLayout layout = ModulePageView.getContentLayout(view);
    // Clearing first lets render run again on the same view without stacking the old text and
    // buttons under the new ones.
    layout.removeAllViews();
    if (data.text.length() > 0)
    {
      TextView text = new TextView(activity);
      text.setText(data.text);
      text.setPadding(24, 24, 24, 24);
      layout.addView(text);
    }
    // item is final, so each anonymous listener captures its own entry; an empty list adds no
    // buttons.
    for (final ActionItem item : data.items)
    {
      Button button = new Button(activity);
      button.setText(item.name);
      button.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          ActionDispatcher.dispatch(activity, item, null);
        }
      });
      layout.addView(button);
    }
  }
}

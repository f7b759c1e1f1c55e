/*
 * A footer for an XListView that inflates its own layout and changes the look of one inner content
 * view. show and hide switch that view between its natural height and zero height. setBottomMargin
 * and getBottomMargin adjust its bottom margin, and setState sets which of the progress bar and
 * hint text are visible. The list view argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.component.XListView;

public final class LoadMoreFooter extends LinearLayout
{
  private Context context;
  private View contentView;
  private View progressBar;
  private TextView hintView;

  public LoadMoreFooter(XListView listView, Context context)
  {
    super(context);
    this.context = context;
    LinearLayout layout = (LinearLayout)LayoutInflater.from(this.context).inflate(2130903244, null);
    addView(layout);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    this.contentView = layout.findViewById(2131362751);
    this.progressBar = layout.findViewById(2131362752);
    this.hintView = ((TextView)layout.findViewById(2131362753));
  }

  public final void show()
  {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
    // -2 is WRAP_CONTENT, so the content takes its natural height.
    layoutParams.height = -2;
    this.contentView.setLayoutParams(layoutParams);
  }

  public final void setBottomMargin(int bottomMargin)
  {
    // Negative margins are ignored; a call with -5 leaves the previous margin in place.
    if (bottomMargin >= 0)
    {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
      layoutParams.bottomMargin = bottomMargin;
      this.contentView.setLayoutParams(layoutParams);
    }
  }

  public final void setState(int state)
  {
    // Both views are hidden first, so every state starts from the same base.
    this.hintView.setVisibility(View.INVISIBLE);
    this.progressBar.setVisibility(View.INVISIBLE);
    // 1 shows the hint with one text. 2 shows the progress bar plus the hint, keeping whatever
    // text it last had. 0 removes both from the layout. Any other value shows the hint with a
    // second text.
    if (state == 1)
    {
      this.hintView.setVisibility(View.VISIBLE);
      this.hintView.setText(2131165688);
    }
    else if (state == 2)
    {
      this.progressBar.setVisibility(View.VISIBLE);
      this.hintView.setVisibility(View.VISIBLE);
    }
    else if (state == 0)
    {
      this.hintView.setVisibility(View.GONE);
      this.progressBar.setVisibility(View.GONE);
    }
    else
    {
      this.hintView.setVisibility(View.VISIBLE);
      this.hintView.setText(2131165687);
    }
  }

  public final int getBottomMargin()
  {
    return ((LinearLayout.LayoutParams)this.contentView.getLayoutParams()).bottomMargin;
  }

  public final void hide()
  {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
    // Height 0 collapses the content while the footer itself stays attached.
    layoutParams.height = 0;
    this.contentView.setLayoutParams(layoutParams);
  }
}

package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3679244.HtmlModeActivity;
import cn.zhui.client3679244.R;

/**
 * The floating options button clicked without a touch (keys): opens the controls and hides the
 * panels; with the controls open, asks before closing the app. A tap is HtmlPrimaryTouchListener's
 * alone (back, or asking to exit).
 */
final class OptionsClickListener implements View.OnClickListener
{
  final HtmlModeSetup setup;

  OptionsClickListener(HtmlModeSetup setup)
  {
    this.setup = setup;
  }

  public final void onClick(View v)
  {
    HtmlModeActivity activity = setup.host.activity;
    if (HtmlModeActivity.isMoved(activity) || v.isInTouchMode())
      return;
    if (HtmlModeActivity.getMenuView(activity).getVisibility() != View.VISIBLE)
    {
      HtmlModeActivity.getMenuView(activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getTopPanel(activity).setVisibility(View.GONE);
      HtmlModeActivity.getBottomPanel(activity).setVisibility(View.GONE);
    }
    else
      new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.hint).setMessage(R.string.exit_confirm)
          .setPositiveButton(R.string.ok, new ExitFromMenuListener(this)).setNegativeButton(R.string.cancel, null).show();
  }
}

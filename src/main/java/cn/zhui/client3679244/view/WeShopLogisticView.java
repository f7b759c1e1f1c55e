/*
 * Builds the logistics screen: a row of package tabs above one trace text. The constructor shows a
 * loading dialog and fetches logistics on a new thread using the action parameter. On success it
 * posts to the main thread, which dismisses the dialog, marks the first package selected, builds
 * the tabs and shows the trace. showPackageTabs clears the layout before adding tabs, so calling
 * it again rebuilds the row rather than appending to it.
 */
package cn.zhui.client3679244.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/** An order's logistics: one tab per package, and the picked package's trace. */
public class WeShopLogisticView extends LinearLayout
{
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final LoadingDialog loadingDialog;
  private final LinearLayout tabLayout;
  private final TextView trace;

  public WeShopLogisticView(final BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    tabLayout = new LinearLayout(activity);
    addView(tabLayout);
    trace = new TextView(activity);
    trace.setPadding(16, 16, 16, 16);
    addView(trace);
    loadingDialog = LoadingDialog.create(activity);
    loadingDialog.show();
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final LogisticResult result = ApiClient.getLogistics(activity, activity.actionItem.actionParam);
          handler.post(new Runnable()
          {
            public void run()
            {
              // The dialog is dismissed before the views change.
              loadingDialog.dismiss();
              // Without this no tab would start selected. An empty package list leaves the tab row
              // empty and skips this step.
              if (!result.packages.isEmpty())
                result.packages.get(0).selected = true;
              showPackageTabs(result.packages, tabLayout);
              showTrace(result);
            }
          });
        }
        catch (Exception e)
        {
          loadingDialog.dismiss();
          ApiClient.logError("WeShopLogisticView", "logistics", e);
        }
      }
    }).start();
  }

  /** One tab per package, the selected one marked. */
  public void showPackageTabs(List<ActionItem> packages, LinearLayout layout)
  {
    layout.removeAllViews();
    for (ActionItem item : packages)
    {
      Button tab = new Button(activity);
      tab.setText(item.name);
      tab.setSelected(item.selected);
      // The selected tab is disabled so it can't be tapped again; the others stay clickable.
      tab.setEnabled(!item.selected);
      // Each listener holds the whole package list and its own item.
      tab.setOnClickListener(new LogisticItemClickListener(this, packages, item));
      // Width 0 with weight 1 splits the row evenly, so three packages each get a third.
      layout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
  }

  /** Shows a package's carrier, number and trace. */
  public void showTrace(LogisticResult result)
  {
    // A failed status shows only its message, with no carrier line and no trace.
    if (!result.status.success)
    {
      trace.setText(result.status.message);
      return;
    }
    // The header is the company and number joined by a space. Each trace entry adds a line of
    // time, two spaces, then its text.
    StringBuilder text = new StringBuilder(result.company + " " + result.number);
    for (LogisticResult.Trace entry : result.traces)
      text.append("\n").append(entry.time).append("  ").append(entry.text);
    trace.setText(text);
  }

  public static BaseActivity getActivity(WeShopLogisticView v) { return v.activity; }
  public static LoadingDialog getLoadingDialog(WeShopLogisticView v) { return v.loadingDialog; }
  public static Handler getUiHandler(WeShopLogisticView v) { return v.handler; }
  public static LinearLayout getTabLayout(WeShopLogisticView v) { return v.tabLayout; }
}

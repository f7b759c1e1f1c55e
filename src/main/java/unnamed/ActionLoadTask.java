/*
 * Loads a form for an action item off the UI thread, then either opens BaseActivity with the
 * result or adds an ActionView inline. The constructor shows a loading dialog straight away.
 * doInBackground fetches the form through ApiClient.fetchForm. onPostExecute shows the result or
 * an alert, then dismisses the dialog. The fetched result is kept in a field, and onPostExecute
 * decides from that field rather than from its parameter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.component.LayoutRelative;
import cn.zhui.client3679244.view.ActionView;

public final class ActionLoadTask extends AsyncTask
{
  private Context context;
  private LoadingDialog loadingDialog;
  private ActionItem actionItem;
  private InnerItem innerItem;
  /**
   * 0 starts the activity and 1 starts it for a result with request code 60234. A negative value
   * shows the form inline. Values above 1 build the intent but start nothing.
   */
  private int openMode;
  private int shareType;
  private String extraParam;
  private Intent intent;
  private ActionResult result;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;

  public ActionLoadTask(Context context, ActionItem actionItem, String extraParam, int shareType, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.openMode = openMode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.shareType = shareType;
    this.extraParam = extraParam;
    // The dialog is shown as soon as the task is constructed, before execute, and onPostExecute is
    // the only place that dismisses it.
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadResult();
  }

  private ActionResult loadResult()
  {
    try
    {
      // The extra parameter is concatenated directly after the item's action parameter. If the
      // fetch throws, the exception is only printed and this field is not assigned, so
      // onPostExecute shows the load-failure alert.
      this.result = ApiClient.fetchForm(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.extraParam, this.actionItem, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.result;
  }

  @Override
  protected final void onPostExecute(Object object)
  {
    // This value is only handed to super; every decision below reads the field.
    ActionResult loaded = (ActionResult)object;
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // a negative mode shows the form inline instead of opening a new screen
        if (this.openMode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ApiFormShowList", this.result);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          this.intent.putExtra("ShareType", this.shareType);
          // Without keepHistory, the opened screen is not kept in the back stack.
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.openMode == 0)
            this.context.startActivity(this.intent);
          else if (this.openMode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // Inline mode requires a BaseActivity context plus non-null container and layout params.
          ActionView view = new ActionView(this.context);
          view.setLayoutParams(this.layoutParams);
          view.bind((BaseActivity)this.context, this.actionItem, this.result, 0);
          this.container.addView(view);
        }
      }
      else
      {
        // The server answered but reported failure, so its own message and status are shown.
        ActionDispatcher.showAlert((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      // A null result means the fetch threw or returned nothing, so a fixed resource string is
      // shown instead.
      ActionDispatcher.showAlert((Activity)this.context, this.context.getString(2131165199), null);
    }
    this.loadingDialog.dismiss();
    super.onPostExecute(loaded);
  }
}

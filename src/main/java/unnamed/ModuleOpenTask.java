/*
 * Loads a module page description in the background and then opens it. The constructor shows a
 * loading dialog at once, and doInBackground calls ApiClient with the item's request URL and
 * combined parameters. onPostExecute then either starts BaseActivity with the page and item as
 * extras, embeds a ModulePageView in the container, or shows an alert, and finally dismisses the
 * dialog. Open mode 0 starts the activity, 1 starts it for a result, and a negative mode embeds
 * the page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.component.LayoutRelative;
import cn.zhui.client3679244.view.ModulePageView;

public final class ModuleOpenTask extends AsyncTask
{
  private Context context;
  private ActionItem actionItem;
  private LoadingDialog progressDialog;
  /**
   * Set by the background load and read in onPostExecute. It stays null when the request throws.
   */
  private ModulePageInfo info = null;
  private int openMode;
  private InnerItem innerItem;
  private Intent intent;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private String actionParam;

  public ModuleOpenTask(Context context, ActionItem actionItem, String actionParam, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.openMode = openMode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.actionParam = actionParam;
    // Created and shown in the constructor, so the dialog is visible from construction until
    // onPostExecute.
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  private ModulePageInfo loadModuleInfo()
  {
    try
    {
      // The parameter string is the item's own parameters followed directly by the constructor's
      // extra parameters, with no separator. Any exception is printed and leaves info null.
      this.info = ApiClient.loadModulePage(this.context, this.actionItem.requestUrl, this.actionItem.actionParam + this.actionParam);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.info;
  }

  protected final Object doInBackground(Object[] params)
  {
    return loadModuleInfo();
  }

  protected final void onPostExecute(Object o)
  {
    ModulePageInfo result = (ModulePageInfo)o;
    // The field is tested rather than the passed result; both hold the same value.
    if (this.info != null)
    {
      if (this.info.status.success)
      {
        if (this.openMode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ModulePage", this.info);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory, the opened activity is not kept in the back stack.
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.openMode == 0)
          {
            this.context.startActivity(this.intent);
          }
          else if (this.openMode == 1)
          {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          // Negative modes embed the page. The context is cast to BaseActivity here, so it must be
          // one.
          ModulePageView pageView = new ModulePageView(this.context);
          pageView.setLayoutParams(this.layoutParams);
          pageView.a((BaseActivity)this.context, this.actionItem, this.info);
          this.container.addView(pageView);
        }
      }
      else
      {
        // A failed status shows its own message.
        ActionDispatcher.showAlert((Activity)this.context, this.info.status.message, this.info.status);
      }
    }
    else
    {
      // A null result from a failed request shows a fixed string resource instead.
      ActionDispatcher.showAlert((Activity)this.context, this.context.getString(2131165199), null);
    }
    // The dialog is dismissed after whichever outcome was chosen.
    this.progressDialog.dismiss();
    super.onPostExecute(result);
  }
}

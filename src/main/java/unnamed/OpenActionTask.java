/*
 * Loads a home page for an action in the background and then shows it. A loading dialog appears as
 * soon as the task is built, and fetchHomePage runs the request on the worker thread. On the UI
 * thread, onPostExecute either starts BaseActivity with the page and action details as extras or
 * binds the page into a personal center view added to the container. A failed status or a missing
 * page shows an alert instead, and the dialog is dismissed at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.LayoutRelative;
import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class OpenActionTask extends AsyncTask {
   private ActionItem actionItem;
   private Context context;
   /**
    * Values of 0 or above open a new activity: 0 starts it plainly and 1 starts it for a result. A
    * negative value embeds the page in the container.
    */
   private int openMode;
   /**
    * Written by fetchHomePage on the worker thread and read by onPostExecute on the UI thread.
    */
   private HomePage homePage;
   private LoadingDialog progressDialog;
   private LayoutRelative container;
   private InnerItem innerItem;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;


   public OpenActionTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.actionItem = actionItem;
      this.openMode = openMode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      // The dialog is shown in the constructor, before execute is called, so it stays up for the
      // whole fetch.
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }


   protected final Object doInBackground(Object[] params) {
      // Runs on AsyncTask's background thread; the returned page is passed on to onPostExecute.
      return this.fetchHomePage();
   }

   protected final void onPostExecute(Object result) {
      HomePage page = (HomePage)result;
      // This tests the field, not the result argument; both hold the same page because
      // fetchHomePage returns the field.
      if(this.homePage != null) {
         ActionInfo statusInfo = this.homePage.status;
         if(statusInfo.success) {
            // For example, openMode 1 builds the intent and calls startActivityForResult with
            // request code 60234, while openMode -1 skips the intent entirely.
            if(this.openMode >= 0) {
               this.intent = new Intent(this.context, BaseActivity.class);
               this.intent.putExtra("HomePage", this.homePage);
               this.intent.putExtra("ActionItem", this.actionItem);
               this.intent.putExtra("ZID", this.actionItem.zid);
               this.intent.putExtra("ActionID", this.actionItem.actionId);
               this.intent.putExtra("SourceID", this.actionItem.sourceId);
               this.intent.putExtra("ActionParam", this.actionItem.actionParam);
               this.intent.putExtra("InnerItem", this.innerItem);
               if(!this.actionItem.keepHistory) {
                  // Intent.FLAG_ACTIVITY_NO_HISTORY
                  this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               }

               // Only modes 0 and 1 launch the intent.
               if(this.openMode == 0) {
                  this.context.startActivity(this.intent);
               } else if(this.openMode == 1) {
                  ((Activity)this.context).startActivityForResult(this.intent, 60234);
               }
            } else {
               // For a negative mode the page is shown inline. The context is cast to BaseActivity
               // here, so it has to be one.
               WeShopPersonalCenterView personalView = new WeShopPersonalCenterView(this.context);
               personalView.setLayoutParams(this.layoutParams);
               personalView.bind((BaseActivity)this.context, this.actionItem, this.homePage);
               this.container.addView(personalView);
            }
         } else {
            ActionDispatcher.showAlert((Activity)this.context, this.homePage.status.message, this.homePage.status);
         }
      } else {
         // A null page means the request threw, so a generic failure string is shown.
         ActionDispatcher.showAlert((Activity)this.context, this.context.getString(R.string.did_fail), null);
      }

      this.progressDialog.dismiss();
      super.onPostExecute(page);
   }

   private HomePage fetchHomePage() {
      try {
         this.homePage = ApiClient.getHomePage(this.context, this.actionItem.actionParam, 1, 20);
      } catch (Exception e) {
         e.printStackTrace();
         this.progressDialog.dismiss();
      }

      // After an exception the field is still null, which onPostExecute treats as failure.
      return this.homePage;
   }
}

/*
 * Opens the link whose source id is held in MyApplication.firstLinkSourceId. A non-empty id is
 * wrapped in an ActionItem with action id 20 and type 10 and dispatched from the login view's
 * activity. A null or empty id shows a short toast with a string resource instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.view.WeShopLoginView;

public final class OpenFirstUrlClickListener implements View.OnClickListener {
   private WeShopLoginView loginView;


   public OpenFirstUrlClickListener(WeShopLoginView view) {
      this.loginView = view;
   }


   public final void onClick(View view) {
      if(MyApplication.firstLinkSourceId != null && !MyApplication.firstLinkSourceId.equals("")) {
         ActionItem item = new ActionItem();
         item.actionId = 20;
         item.actionType = 10;
         item.sourceId = MyApplication.firstLinkSourceId;
         ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), item, null);
      } else {
         Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(2131165387), Toast.LENGTH_SHORT).show();
      }

   }
}

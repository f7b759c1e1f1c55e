/*
 * Opens the link whose source id is held in MyApplication.secondLinkSourceId. A non-empty id
 * becomes an ActionItem with action id 20 and type 10 and is dispatched from the login view's
 * activity. If the id is null or empty, a short toast with a string resource is shown instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.view.WeShopLoginView;

public final class OpenSecondUrlClickListener implements View.OnClickListener {
   private WeShopLoginView loginView;


   public OpenSecondUrlClickListener(WeShopLoginView view) {
      this.loginView = view;
   }


   public final void onClick(View view) {
      if(MyApplication.secondLinkSourceId != null && !MyApplication.secondLinkSourceId.equals("")) {
         ActionItem item = new ActionItem();
         item.actionId = 20;
         item.actionType = 10;
         item.sourceId = MyApplication.secondLinkSourceId;
         ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), item, null);
      } else {
         Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(2131165387), Toast.LENGTH_SHORT).show();
      }

   }
}

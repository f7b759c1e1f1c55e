/*
 * Click handler that switches the detail view to its first tab by calling setTab with index 0; it
 * touches no other state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class SelectFirstTabClickListener implements View.OnClickListener {
   private WeShopDetailPageView detailView;


   public SelectFirstTabClickListener(WeShopDetailPageView view) {
      this.detailView = view;
   }


   public final void onClick(View view) {
      this.detailView.setTab(0);
   }
}

/*
 * Handles the buy button on the product detail view. While the options panel is collapsed, a tap
 * only opens it. Once it is open, a tap with the network available builds a purchase action from
 * the detail view's buy action, the chosen SKU and the picked count, and dispatches it from the
 * detail view's activity.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener {
   private WeShopDetailPageView detailView;


   public BuyClickListener(WeShopDetailPageView view) {
      this.detailView = view;
   }


   public final void onClick(View view) {
      // In the collapsed state the panel is shown first, so no purchase is sent on this tap.
      if(WeShopDetailPageView.isCollapsed(this.detailView).booleanValue()) {
         WeShopDetailPageView.getExpandView(this.detailView).setVisibility(View.VISIBLE);
         // setRotation exists only from API 11 on, so older devices keep the arrow unrotated while
         // the panel still opens.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            WeShopDetailPageView.getArrowView(this.detailView).setRotation(180.0F);
         }

         (new ExpandAnimationTask(this.detailView)).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.detailView).getHeight())), Integer.valueOf(15)});
      } else if(NetworkUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(this.detailView))) {
         // The SKU id and count are appended to the existing parameter. For example, a base
         // parameter "id=5" with SKU 12 and count 3 becomes "id=5&SkuID=12&BuyCount=3".
         String actionParam = WeShopDetailPageView.getBuyAction(this.detailView).actionParam + "&SkuID=" + WeShopDetailPageView.getSelectedSkuId(this.detailView) + "&BuyCount=" + WeShopDetailPageView.getCountPicker(this.detailView).getValue();
         ActionItem item = new ActionItem();
         item.actionType = 230;
         item.actionParam = actionParam;
         ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.detailView), item, null);
      }

   }
}

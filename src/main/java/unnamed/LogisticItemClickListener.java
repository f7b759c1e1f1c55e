/*
 * Handles a tab click on the logistics view. It marks the clicked package tab selected, redraws
 * the tabs from the shared list, then fetches that package's logistics on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
   final WeShopLogisticView view;
   final ActionItem item;
   private List items;


   public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
      this.view = view;
      this.items = items;
      this.item = item;
   }


   public final void onClick(View clicked) {
      // Clearing every flag first leaves the clicked tab as the only selected one.
      for(int i = 0; i < this.items.size(); ++i) {
         ((ActionItem)this.items.get(i)).selected = false;
      }

      this.item.selected = true;
      // The redraw happens before the fetch starts, so the new selection shows at once.
      this.view.showPackageTabs(this.items, WeShopLogisticView.getTabLayout(this.view));
      (new Thread(new FetchLogisticsRunnable(this))).start();
   }
}

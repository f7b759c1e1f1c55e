/*
 * Posted after a page of orders loads. It hides the loading view, appends the fetched groups to
 * the view's order list and shows them, then clears the loading flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListRefresher implements Runnable {
    private WeShopMyOrderView view;

    public OrderListRefresher(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.getLoadingView(view).setVisibility(View.GONE);
        // An empty page leaves the list and adapter untouched.
        if (WeShopMyOrderView.getOrderResult(view).groups.size() > 0) {
            Iterator group = WeShopMyOrderView.getOrderResult(view).groups.iterator();
            while (group.hasNext()) {
                WeShopMyOrderView.getOrders(view).add((OrderGroup) group.next());
            }
            // Pages after the first reuse the existing adapter with the grown list; the first page
            // builds a new OrderListAdapter and sets it on the list view.
            if (WeShopMyOrderView.getPage(view) > 1) {
                WeShopMyOrderView.getAdapter(view).items = WeShopMyOrderView.getOrders(view);
                WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
            } else {
                WeShopMyOrderView.setAdapter(view, new OrderListAdapter(view, WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getListener(view), WeShopMyOrderView.getOrders(view)));
                WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
            }
        }
        WeShopMyOrderView.setLoading(view, false);
    }
}

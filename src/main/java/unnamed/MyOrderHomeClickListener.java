/*
 * Returns from the order list to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.main;
import cn.zhui.client3679244.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener {
    private WeShopMyOrderView orderView;

    public MyOrderHomeClickListener(WeShopMyOrderView view) {
        orderView = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(orderView.getActivity(orderView), main.class);
        // CLEAR_TOP closes the activities above an existing main instance, and SINGLE_TOP reuses
        // that instance instead of creating another, so the back stack does not grow.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        orderView.getActivity(orderView).startActivity(intent);
    }
}

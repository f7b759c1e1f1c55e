/*
 * Applies a freight result to the cart through the handler. It rewrites the first item of each
 * group with its matching quote, refreshes the cart list, passes each valid fee to addFreightFee
 * and redraws the total. A failed status only shows its message.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopOrderCartView;

import java.util.ArrayList;

final class YunfeiResultRunnable implements Runnable {
    private YunfeiCalcTask calcTask;
    private FreightResult result;

    YunfeiResultRunnable(YunfeiCalcTask task, FreightResult freight) {
        calcTask = task;
        result = freight;
    }

    @Override
    public final void run() {
        if (result.status.success) {
            for (int i = 0; i < calcTask.resultListener.cartView.groupItems.size(); i++) {
                // Only the first CartItemInfo of each group is considered, and it is matched
                // against result items by comparing its quantity field with the item id.
                CartItemInfo item = (CartItemInfo) ((ArrayList) calcTask.resultListener.cartView.groupItems.get(i)).get(0);
                for (int j = 0; j < result.items.size(); j++) {
                    if (item.quantity == result.items.get(j).itemId) {
                        // Status -1 or 0 sets a string resource as the name and the quote message
                        // as the description. Status 1 uses the message and the fee's display
                        // text. Any other status leaves the item as it was.
                        switch (result.items.get(j).quote.status) {
                            case -1:
                            case 0:
                                item.name = WeShopOrderCartView.getActivity(calcTask.resultListener.cartView).getResources().getString(2131165626);
                                item.description = result.items.get(j).quote.message;
                                break;
                            case 1:
                                item.name = result.items.get(j).quote.message;
                                item.description = result.items.get(j).quote.fee.getDisplayText();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            WeShopOrderCartView.getCartAdapter(calcTask.resultListener.cartView).notifyDataSetChanged();
            for (int i = 0; i < result.items.size(); i++) {
                FreightQuote quote = result.items.get(i).quote;
                // A fee counts only when the status is positive and the amount is a non-empty
                // string; an amount of "12.5" passes 12.5 to addFreightFee.
                if (quote.status > 0 && quote.fee != null && quote.fee.amount != null && !quote.fee.amount.equals("")) {
                    WeShopOrderCartView.addFreightFee(calcTask.resultListener.cartView, Double.parseDouble(quote.fee.amount));
                }
            }
            // The shown total is goods minus coupons plus discount, to two decimals; for example,
            // 100 - 10 + 5 gives the currency symbol followed by "95.00".
            WeShopOrderCartView.getTotalView(calcTask.resultListener.cartView).setText(WeShopOrderCartView.getCurrencySymbol(calcTask.resultListener.cartView) + String.format("%.2f", Double.valueOf((WeShopOrderCartView.getGoodsTotal(calcTask.resultListener.cartView) - WeShopOrderCartView.getCouponTotal(calcTask.resultListener.cartView)) + WeShopOrderCartView.getDiscountTotal(calcTask.resultListener.cartView))));
        } else {
            WeShopOrderCartView.showMessage(calcTask.resultListener.cartView, WeShopOrderCartView.getActivity(calcTask.resultListener.cartView), result.status.message);
        }
    }
}

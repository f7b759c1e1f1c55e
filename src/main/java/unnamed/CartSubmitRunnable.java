package unnamed;

import cn.zhui.client3679244.view.WeShopOrderCartView;

/** Posted on the UI thread by the submit button: starts the submit request on a worker thread. */
final class CartSubmitRunnable implements Runnable
{
  final CartSubmitClickListener listener;

  CartSubmitRunnable(CartSubmitClickListener listener)
  {
    this.listener = listener;
  }

  public void run()
  {
    WeShopOrderCartView.clearSubmitParams(listener.cartView);
    new Thread(new OrderSubmitWorker(this)).start();
  }
}

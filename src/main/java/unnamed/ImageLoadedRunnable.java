package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.WeShopDetailPageView;

/** Following the shop's owner succeeded: says so on the detail page. */
final class ImageLoadedRunnable implements Runnable
{
  private final ShopImageLoadRunnable task;
  private final ImageLoadResult result;

  ImageLoadedRunnable(ShopImageLoadRunnable task, ImageLoadResult result)
  {
    this.task = task;
    this.result = result;
  }

  public void run()
  {
    Toast.makeText(WeShopDetailPageView.getActivity(task.pageView), result.data, Toast.LENGTH_SHORT).show();
  }
}

/*
 * Retry callback for a CListFullView that, like the load listener, calls reload on the view when
 * invoked.
 */
package unnamed;

import cn.zhui.client3679244.view.CListFullView;

/**
 * 重试监听
 */
public final class FullViewRetryListener
  implements LoadCallback
{
  private CListFullView view;

  public FullViewRetryListener(CListFullView view)
  {
    this.view = view;
  }

  public final void onLoad()
  {
    CListFullView.reload(this.view);
  }
}

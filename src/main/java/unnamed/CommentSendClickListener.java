package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

/** The detail page's send button: posts the typed comment. */
public final class CommentSendClickListener implements View.OnClickListener
{
  final WeShopDetailPageView pageView;

  public CommentSendClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public void onClick(View v)
  {
    new Thread(new ShopCommentPostRunnable(this)).start();
  }
}

package unnamed;

import cn.zhui.client3679244.BaseActivity;

/** Shows the embedded page's title in the host's title bar. */
public final class PageTitleTask implements Runnable
{
  private final InnerWebViewClient client;

  public PageTitleTask(InnerWebViewClient client)
  {
    this.client = client;
  }

  public final void run()
  {
    if (client.webView.context instanceof BaseActivity && client.webView.OrgTitle.length() > 0)
      ((BaseActivity) client.webView.context).updateTitle(client.webView.OrgTitle, null);
  }
}

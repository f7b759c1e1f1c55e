/*
 * Runs once a content page has loaded. It copies the parsed ContentShowInfo into the view's
 * fields, then wires the WebView client and share button before loading the HTML.
 */
package unnamed;

import cn.zhui.client3679244.view.ContentShowView;

/** Shows a loaded page of content: adds its HTML, wires its links and share button, loads it. */
public final class ContentLoadedTask implements Runnable
{
  private final ContentLoadTask task;

  public ContentLoadedTask(ContentLoadTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    ContentShowView v = task.contentView;
    ContentShowInfo info = v.contentshowInfo;
    v.webcontent.append(info.html);
    v.pageCount = info.pageCount;
    v.webUrl = info.webUrl.length() > 0 ? info.webUrl : null;
    v.OrgURL = info.orgUrl;
    if (info.actionGroup.title.length() == 0)
      info.actionGroup.title = info.title;
    v.webView.setWebViewClient(new ContentWebViewClient(v, info.actionGroup));
    v.context.pageActions = info.actionGroup.actions;
    v.share.setOnClickListener(new ShareActionClickListener(v, v.item, info.actionGroup));
    new ShowContentAction(v).onRefresh();
    // Only a load that finds the history stack empty pushes an entry for the view's URL; every
    // later page leaves the stack as it is.
    if (v.historyback.isEmpty())
      v.historyback.push(new HistoryItem(v.url, true, false));
    v.IsOrgURL = false;
    // run is called directly, so the load happens on this thread rather than a new one.
    new ContentHtmlLoadTask(v).run();
    if (v.mMenu != null)
      v.reloadMenu(v.OrgURL.length() > 0);
  }
}

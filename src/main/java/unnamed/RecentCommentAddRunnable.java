/*
 * Applies a newly posted shop comment on the UI thread. It clears and unfocuses the input, hides
 * the keyboard, puts the new entry first in the shop's recent list and selects the first tab. The
 * list and its adapter are created for the first entry and reused after that.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

import java.util.ArrayList;

final class RecentCommentAddRunnable
  implements Runnable
{
  private ShopCommentPostRunnable holder;
  private ShopDetailPayload item;

  RecentCommentAddRunnable(ShopCommentPostRunnable holder, ShopDetailPayload item)
  {
    this.holder = holder;
    this.item = item;
  }

  public final void run()
  {
    WeShopDetailPageView.getCommentInput(this.holder.parent.pageView).setText("");
    WeShopDetailPageView.getInputMethodManager(this.holder.parent.pageView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.holder.parent.pageView).getWindowToken(), 0);
    WeShopDetailPageView.getCommentInput(this.holder.parent.pageView).setBackgroundResource(2130837522);
    WeShopDetailPageView.getCommentInput(this.holder.parent.pageView).clearFocus();
    // A null or empty list gets a new list, a visible list view and a new adapter, because the
    // adapter is built over the list it shows.
    if ((WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries == null) || (WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries.size() <= 0))
    {
      WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries = new ArrayList();
      WeShopDetailPageView.getCommentListView(this.holder.parent.pageView).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries.add(this.item.entry);
      WeShopDetailPageView.setCommentAdapter(this.holder.parent.pageView, new RecentCommentAdapter(this.holder.parent.pageView, WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries));
      WeShopDetailPageView.getCommentListView(this.holder.parent.pageView).setAdapter(WeShopDetailPageView.getCommentAdapter(this.holder.parent.pageView));
    }
    else if ((WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries.size() > 0) && (WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries.size() <= 2))
    {
      // With one or two entries the new one goes in front, giving two or three.
      WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries.add(0, this.item.entry);
      WeShopDetailPageView.getCommentAdapter(this.holder.parent.pageView).notifyDataSetChanged();
    }
    else
    {
      // keep at most three entries, newest first
      WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries.remove(2);
      // With three entries [a, b, c], c is removed and the new one goes first: [n, a, b].
      WeShopDetailPageView.getShopDetail(this.holder.parent.pageView).recent.entries.add(0, this.item.entry);
      WeShopDetailPageView.getCommentAdapter(this.holder.parent.pageView).notifyDataSetChanged();
    }
    this.holder.parent.pageView.setTab(0);
  }
}

/*
 * Updates the personal-center header after ReloadTask has stored fresh user info. It sets the
 * follow label, and when the user is followed it also animates the follow icon.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class UpdateHeaderTask
  implements Runnable
{
  private ReloadTask task;
  
  UpdateHeaderTask(ReloadTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    if (WeShopPersonalCenterView.getUserInfo(task.listener.view).isFollowed)
    {
      WeShopPersonalCenterView.getFollowText(task.listener.view).setText(WeShopPersonalCenterView.getContext(task.listener.view).getResources().getString(2131165587));
      WeShopPersonalCenterView.getFollowIcon(task.listener.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(task.listener.view));
    }
    else
    {
      // In the not-followed case, "TA" is appended to the label and no animation starts.
      WeShopPersonalCenterView.getFollowText(task.listener.view).setText(WeShopPersonalCenterView.getContext(task.listener.view).getResources().getString(2131165581) + "TA");
    }
    // The fans label is the resource text, a space and the fan count, for example "<label> 12".
    WeShopPersonalCenterView.getFansText(task.listener.view).setText(WeShopPersonalCenterView.getContext(task.listener.view).getResources().getString(2131165585) + " " + WeShopPersonalCenterView.getUserInfo(task.listener.view).fansCount);
  }
}

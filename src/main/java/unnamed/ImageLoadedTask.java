/*
 * On the main thread, marks the personal-center user as followed. It increments the fans count and
 * shows it after a label string, then switches the follow text. When result.data is present, it is
 * stored as the cached text.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/** Shows a follow that LoadUserTask made: the label, the fans count and the text kept. */
final class ImageLoadedTask implements Runnable
{
  private final LoadUserTask task;
  private final ImageLoadResult result;

  ImageLoadedTask(LoadUserTask task, ImageLoadResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    PersonalCenterResult.UserInfo user = WeShopPersonalCenterView.getUserInfo(task.view);
    user.isFollowed = true;
    WeShopPersonalCenterView.getFansText(task.view).setText(
        WeShopPersonalCenterView.getContext(task.view).getString(2131165585) + " " + ++user.fansCount);
    WeShopPersonalCenterView.getFollowText(task.view).setText(2131165587);
    if (result.data != null)
      user.cachedText = result.data;
  }
}

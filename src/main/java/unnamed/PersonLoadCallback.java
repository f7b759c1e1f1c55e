/*
 * When the load callback fires, calls PersonDetailPageView.setResult with the page and its
 * activity.
 */
package unnamed;

import cn.zhui.client3679244.view.PersonDetailPageView;

public final class PersonLoadCallback
  implements LoadCallback
{
  private PersonDetailPageView view;

  public PersonLoadCallback(PersonDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onLoad()
  {
    PersonDetailPageView.setResult(this.view, PersonDetailPageView.getActivity(this.view));
  }
}

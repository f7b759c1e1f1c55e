/*
 * On refresh, passes the page's stored load result to its activity's showResult.
 */
package unnamed;

import cn.zhui.client3679244.view.PersonDetailPageView;

public final class PersonRefreshCallback implements ActionCallback
{
    private PersonDetailPageView view;

    public PersonRefreshCallback(PersonDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void onRefresh()
    {
        PersonDetailPageView.getActivity(view).showResult(PersonDetailPageView.getResult(view));
    }
}

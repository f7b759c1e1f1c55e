/*
 * Turns the Weibo detail page into a person's page: PersonHtmlLoadTask replaces the detail loader,
 * the list part and input bar are hidden, and person callbacks replace the loading and
 * title-refresh ones.
 */
package cn.zhui.client3679244.view;

import android.content.Context;

import unnamed.ActionCallback;
import unnamed.LoadCallback;
import unnamed.PersonHtmlLoadTask;
import unnamed.PersonLoadCallback;
import unnamed.PersonRefreshCallback;

/** A person's detail page: the detail page's load and show, with the HTML only. */
public class PersonDetailPageView extends WeiboDetailPageView
{
  public PersonDetailPageView(Context context)
  {
    super(context);
    detailLoader = new PersonHtmlLoadTask(this);
    listPart.setVisibility(GONE);
    inputBar.setVisibility(GONE);
  }

  @Override
  protected LoadCallback loadCallback()
  {
    return new PersonLoadCallback(this);
  }

  @Override
  protected ActionCallback titleCallback()
  {
    return new PersonRefreshCallback(this);
  }
}

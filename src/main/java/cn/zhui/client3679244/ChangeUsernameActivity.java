/*
 * Supplies the nickname-change view as this single-page screen's content, giving the activity for
 * both constructor arguments.
 */
package cn.zhui.client3679244;

import android.view.View;

import unnamed.ChangeUsernameView;

/** Change the nickname. */
public class ChangeUsernameActivity extends SinglePageActivity
{
  @Override
  protected View createPage()
  {
    return new ChangeUsernameView(this, this);
  }
}

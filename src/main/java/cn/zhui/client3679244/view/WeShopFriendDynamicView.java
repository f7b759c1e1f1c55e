/*
 * A list view that shows nothing until init builds an adapter from the activity and the list's
 * items.
 */
package cn.zhui.client3679244.view;

import android.content.Context;
import android.widget.ListView;

import cn.zhui.client3679244.BaseActivity;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicList;

/** Friends' posts, newest first. */
public class WeShopFriendDynamicView extends ListView
{
  public WeShopFriendDynamicView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, FriendDynamicList list)
  {
    // Each call builds a new adapter, replacing the earlier one.
    setAdapter(new FriendDynamicAdapter(this, activity, list.items));
  }
}

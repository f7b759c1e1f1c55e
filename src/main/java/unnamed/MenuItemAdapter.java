/*
 * Side menu list adapter over ActionItem entries. getView reuses rows through a MenuItemHolder
 * tag, then sets icon, title and click listener by action type. Four fixed types get a built-in
 * icon, a title and their own listener. Any other type picks a built-in icon from its action id
 * and name, or falls back to loading its icon URL. The bar and activity fields are package-visible
 * so the click listeners it creates can reach them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * 侧边菜单列表适配器
 */
public final class MenuItemAdapter extends BaseAdapter
{
  final BaseMenuBar bar;
  Activity activity;
  /**
   * getView casts each element to ActionItem.
   */
  private ArrayList items;
  String baseUrl;
  private LayoutInflater inflater;

  public MenuItemAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String baseUrl)
  {
    this.bar = bar;
    this.activity = activity;
    this.items = items;
    this.baseUrl = baseUrl;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  /**
   * Positions double as ids.
   */
  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View paramView, ViewGroup parent)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(position);
    // A null entry skips binding and returns the convertView as it was passed in.
    if (localActionItem != null)
    {
      MenuItemHolder localHolder;
      // A convertView is reused only when its tag is a MenuItemHolder. Otherwise a fresh row is
      // inflated and its holder is stored in the tag.
      if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof MenuItemHolder))
      {
        localHolder = (MenuItemHolder)paramView.getTag();
      }
      else
      {
        localHolder = new MenuItemHolder(this);
        // Inflated with a null parent, so the row is not attached to the list here.
        paramView = this.inflater.inflate(2130903111, null);
        localHolder.icon = ((ImageView)paramView.findViewById(2131362091));
        localHolder.title = ((TextView)paramView.findViewById(2131361826));
        paramView.setTag(localHolder);
      }
      // Types 100, 101, 102 and 105 get a built-in icon, title and listener. Every other type
      // takes the default branch.
      switch (localActionItem.actionType)
      {
      case 100:
        localHolder.icon.setBackgroundResource(2130837617);
        localHolder.title.setText(this.bar.getResources().getString(2131165266));
        paramView.setOnClickListener(new MenuHomeClickListener(this));
        break;
      case 101:
        localHolder.icon.setBackgroundResource(2130837619);
        localHolder.title.setText(this.bar.getResources().getString(2131165242));
        paramView.setOnClickListener(new MenuCloseClickListener(this));
        break;
      case 102:
        localHolder.icon.setBackgroundResource(2130837622);
        localHolder.title.setText(this.bar.getResources().getString(2131165241));
        paramView.setOnClickListener(new MenuRefreshClickListener(this));
        break;
      case 105:
        localHolder.icon.setBackgroundResource(2130837625);
        localHolder.title.setText(this.bar.getResources().getString(2131165342));
        paramView.setOnClickListener(new MenuShotClickListener(this));
        break;
      default:
      {
        // 按动作类型和名称选择内置图标，0 表示使用网络图标
        int i = 0;
        try
        {
          Activity localActivity = this.activity;
          int k = localActionItem.zid;
          int actionId = localActionItem.actionId;
          String str = localActionItem.name;
          // The checks run in order and the first match wins. An item with action id 500 whose
          // name holds two of the looked-up strings gets the earlier check's icon. Ids 401 and 800
          // match on the id alone. The name-only checks further down apply to any action id not
          // matched before them.
          if (actionId == 401)
          {
            i = 2130837612;
          }
          else if ((k == 5) && (actionId == 1) && (str.indexOf(localActivity.getString(2131165239)) != -1))
          {
            i = 2130837601;
          }
          else if ((actionId == 500) && (str.indexOf(localActivity.getString(2131165324)) != -1))
          {
            i = 2130837630;
          }
          else if ((actionId == 500) && (str.indexOf(localActivity.getString(2131165240)) != -1))
          {
            i = 2130837615;
          }
          else if (actionId == 800)
          {
            i = 2130837613;
          }
          else if ((actionId == 500) && (str.indexOf(localActivity.getString(2131165325)) != -1))
          {
            i = 2130837624;
          }
          else if ((actionId == 500) && (str.indexOf(localActivity.getString(2131165227)) != -1))
          {
            i = 2130837623;
          }
          else if ((actionId == 500) && (str.indexOf(localActivity.getString(2131165230)) != -1))
          {
            i = 2130837616;
          }
          else if ((str.indexOf(localActivity.getString(2131165231)) != -1)
        		  || (str.indexOf(localActivity.getString(2131165232)) != -1))
          {
            i = 2130837610;
          }
          else if ((str.indexOf(localActivity.getString(2131165233)) != -1))
          {
            i = 2130837620;
          }
          else if ((str.indexOf(localActivity.getString(2131165234)) != -1))
          {
            i = 2130837632;
          }
          else if ((str.indexOf(localActivity.getString(2131165235)) != -1))
          {
            i = 2130837631;
          }
          else if (actionId == 500)
          {
            // Any action 500 item not matched by name gets this generic icon.
            i = 2130837634;
          }
          else
          {
            i = 0;
          }
        }
        catch (Exception e)
        {
        }
        // An exception above leaves i at 0, which falls back to the network icon. A recycled row
        // first drops the built-in icon it still shows.
        localHolder.icon.setBackgroundResource(0);
        if (i != 0)
        {
          localHolder.icon.setBackgroundResource(i);
        }
        else if (!localActionItem.iconUrl.equals(""))
        {
          // The 32x32 part of the URL is swapped for 64x64 before loading at 128 by 128. The new
          // URL is stored back on the item, so later binds find no 32x32 left to replace.
          localActionItem.iconUrl = localActionItem.iconUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(this.bar).loadImage(this.activity, localActionItem.iconUrl, localHolder.icon, null, 128, 128, null, 0);
        }
        if (!localActionItem.name.equals(""))
          localHolder.title.setText(localActionItem.name);
        // A new listener is set on every bind, so a recycled row acts on the item it currently
        // shows.
        paramView.setOnClickListener(new MenuActionClickListener(this, localActionItem));
        break;
      }
      }
    }
    return paramView;
  }
}

/*
 * A side menu: a scroll view holding a vertical column of rows that are built all at once from a
 * MenuItemAdapter. It stays hidden until toggle slides it in from the left. setItems puts three
 * fixed entries, with action types 100, 102 and 101, ahead of the server's entries. Refresh
 * requests go through one stored callback, and static accessors expose the loader, the callback
 * and the flags to other classes.
 */
package cn.zhui.client3679244.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.LoadCallback;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuItemAdapter;
import unnamed.UrlBuilder;

/** The side menu: home, refresh, close, then the server's entries. Hidden until toggled. */
public class BaseMenuBar extends ScrollView
{
  private final Activity activity;
  private final ImageLoader imageLoader;
  private final LinearLayout rows;
  private ActionCallback refreshCallback;
  private boolean menuShown;
  private boolean animating;

  public BaseMenuBar(Activity activity, ImageLoader imageLoader)
  {
    super(activity);
    this.activity = activity;
    this.imageLoader = imageLoader;
    rows = new LinearLayout(activity);
    rows.setOrientation(LinearLayout.VERTICAL);
    addView(rows);
    setBackgroundColor(Color.rgb(40, 44, 52));
    setVisibility(GONE);
  }

  /** Shows the fixed entries followed by entries. */
  public void setItems(ArrayList<ActionItem> entries)
  {
    ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    // The fixed entries carry only their type, and this order is their order on screen.
    for (int type : new int[] { 100, 102, 101 })
    {
      ActionItem fixed = new ActionItem();
      fixed.actionType = type;
      items.add(fixed);
    }
    // A null list shows only the fixed entries.
    if (entries != null)
      items.addAll(entries);
    MenuItemAdapter adapter = new MenuItemAdapter(this, activity, items, UrlBuilder.getBaseUrl(activity, ""));
    // The rows are rebuilt from scratch on each call, with one getView per item and no recycled
    // view.
    rows.removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++)
      rows.addView(adapter.getView(i, null, rows));
  }

  public LinearLayout getRows()
  {
    return rows;
  }

  public boolean isMenuShown()
  {
    return menuShown;
  }

  public void setRefreshCallback(ActionCallback callback)
  {
    refreshCallback = callback;
  }

  /** A page whose Refresh loads it again. */
  public void setRefreshCallback(final LoadCallback callback)
  {
    refreshCallback = new ActionCallback()
    {
      public void onRefresh()
      {
        callback.onLoad();
      }
    };
  }

  /** Slides the menu in or out. */
  public void toggle()
  {
    boolean show = !menuShown;
    // The flag flips before the animation runs, so isMenuShown reports the target state at once.
    menuShown = show;
    // Offsets are fractions of the bar's own width. Showing slides from -1, fully off to the left,
    // to 0; hiding slides from 0 to -1. The vertical offset stays 0.
    TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, show ? -1 : 0,
        Animation.RELATIVE_TO_SELF, show ? 0 : -1, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
    slide.setDuration(250);
    slide.setAnimationListener(show ? new MenuBarShowAnimationListener(this) : new MenuBarHideAnimationListener(this));
    // Visibility is set before the animation starts, in both directions.
    setVisibility(show ? VISIBLE : GONE);
    startAnimation(slide);
  }

  public static ImageLoader getImageLoader(BaseMenuBar bar)
  {
    return bar.imageLoader;
  }

  public static ActionCallback getRefreshCallback(BaseMenuBar bar)
  {
    return bar.refreshCallback;
  }

  public static void setMenuShown(BaseMenuBar bar, boolean shown)
  {
    bar.menuShown = shown;
  }

  public static void setAnimating(BaseMenuBar bar, boolean animating)
  {
    bar.animating = animating;
  }
}

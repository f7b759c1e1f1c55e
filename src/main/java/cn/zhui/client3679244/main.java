/*
 * Runs the start screen. onCreate restores the saved login string into UrlBuilder and the global
 * logged-in flag, then loadConfig fetches the app configuration on a background thread and posts
 * the outcome to the main-looper handler. On success show stores the configuration, replaces the
 * static menu entries and link source ids, fills the home grid and may start PhoneGap. On failure
 * showFailure offers a retry, which calls loadConfig again, or closing. The menu bar's refresh
 * callback also reruns loadConfig, so each load rebuilds the page.
 */
package cn.zhui.client3679244;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.ItemLayout;
import unnamed.MainActionHost;
import unnamed.UrlBuilder;

/**
 * The start screen: restores the saved login, loads the app configuration, shows the home
 * entries and the side menu, and starts the advert or the web host where the configuration asks.
 */
public class main extends BaseActivity
{
  /** The side menu's server entries, from the last configuration (every page's menu shows them). */
  public static ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
  /**
   * The last configuration shown; null until the first load succeeds.
   */
  public AppConfig config;
  private final Handler handler = new Handler(Looper.getMainLooper());

  /** The login state main knows. */
  public static class UserInfo
  {
    public boolean loggedIn;
    public String userName = "";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    SharedPreferences prefs = getSharedPreferences("login", MODE_PRIVATE);
    UrlBuilder.loginString = prefs.getString("loginstr", "");
    // Any non-empty saved login string counts as logged in.
    MyApplication.isLoggedIn = UrlBuilder.loginString.length() > 0;
    updateTitle(getString(R.string.app_name), null);
    menuBar.setRefreshCallback(new ActionCallback()
    {
      public void onRefresh()
      {
        loadConfig();
      }
    });
    loadConfig();
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    selectItem(0, false);
  }

  public static UserInfo getUserInfo(main activity)
  {
    // A new snapshot on each call; the name is "" when none is saved.
    UserInfo info = new UserInfo();
    info.loggedIn = MyApplication.isLoggedIn;
    info.userName = activity.getSharedPreferences("login", MODE_PRIVATE).getString("username", "");
    return info;
  }

  /** Loads the configuration in the background, then shows it. */
  void loadConfig()
  {
    new Thread(new Runnable()
    {
      public void run()
      {
        AppConfig loaded = null;
        String error = null;
        try
        {
          loaded = ApiClient.loadConfig(main.this);
          // A response with a failed status is reported with its server message instead of being
          // shown as the page.
          if (!loaded.status.success)
            error = loaded.status.message;
        }
        catch (Exception e)
        {
          ApiClient.logError("main", "config", e);
          // Any exception, from the network or from parsing, gets the generic failure text
          // instead.
          error = getString(R.string.s_000f);
        }
        final AppConfig result = loaded;
        final String message = error;
        handler.post(new Runnable()
        {
          public void run()
          {
            // The load may end after the user has left; a finishing activity then shows nothing.
            if (isFinishing())
              return;
            if (message == null)
              show(result);
            else
              showFailure(message);
          }
        });
      }
    }).start();
  }

  private void show(AppConfig loaded)
  {
    config = loaded;
    // Replaces the static list, so menus built afterwards show the new entries.
    menuItems = loaded.menuItems;
    MyApplication.firstLinkSourceId = loaded.firstLinkSourceId;
    MyApplication.secondLinkSourceId = loaded.secondLinkSourceId;
    menuBar.setItems(menuItems);
    MainActionHost host = new MainActionHost(this);
    LinearLayout grid = new LinearLayout(this);
    grid.setId(R.id.home_grid);
    grid.setOrientation(LinearLayout.VERTICAL);
    LinearLayout row = null;
    for (int i = 0; i < loaded.homeItems.size(); i++)
    {
      ActionItem item = loaded.homeItems.get(i);
      // Every third entry starts a row: entries 0 to 2 share the first row, 3 to 5 the second.
      if (i % 3 == 0)
      {
        row = new LinearLayout(this);
        grid.addView(row);
      }
      ItemLayout button = new ItemLayout(this, this);
      button.titleView.setText(item.name);
      if (item.iconUrl.length() > 0)
        imageLoader.loadImage(this, ApiClient.getImageUrl(this, item.iconUrl, 0, 0), (android.widget.ImageView) button.iconView, 0, 0, null, 0);
      else
        button.iconView.setBackgroundResource(R.drawable.icon);
      button.setOnClickListener(host.clickListener(item));
      row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
    // Blank spacers fill the last row so each button keeps a third of the width, e.g. seven
    // entries leave two spacers; with no entries row stays null and nothing is added.
    while (row != null && row.getChildCount() < 3)
      row.addView(new TextView(this), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    ScrollView scroll = new ScrollView(this);
    scroll.addView(grid);
    setPage(scroll);
    // Web mode counts only with a non-empty start URL.
    boolean web = loaded.appMode == AppConfig.MODE_WEB && loaded.startUrl.length() > 0;
    if (web || (loaded.adv != null && loaded.adv.imageUrl.length() > 0))
    {
      Intent intent = new Intent(this, PhoneGap.class);
      // With only an advert the URL is "", so PhoneGap closes after showing it.
      intent.putExtra("url", web ? loaded.startUrl : "");
      intent.putExtra("adv", loaded.adv);
      startActivity(intent);
    }
  }

  private void showFailure(String message)
  {
    new AlertDialog.Builder(this).setTitle(R.string.s_0028).setMessage(message)
        .setPositiveButton(R.string.RETRY, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            loadConfig();
          }
        })
        .setNegativeButton(R.string.s_003a, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            finish();
          }
        }).show();
  }
}

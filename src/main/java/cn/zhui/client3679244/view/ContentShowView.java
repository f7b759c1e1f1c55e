/*
 * Shows server HTML in a web view, loads further pages as the view scrolls, and keeps its own back
 * and forward stacks of HistoryItem. The constructor copies the ActionItem into actionInfo and
 * url, builds the web view, a bottom toolbar and two hidden floating buttons, and wires listeners
 * that work on this view's public fields. It then starts ContentLoadTask on a worker thread while
 * the loading dialog shows. nextPage and refresh restart that task after changing CurrentPage or
 * Refresh, back and forward move entries between the stacks, and getHtml wraps webcontent with the
 * styles kept in prefs.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import java.util.Stack;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ContentActionDialogListener;
import unnamed.BackButtonListener;
import unnamed.CloseMenuListener;
import unnamed.ContentAction;
import unnamed.ContentDownloadListener;
import unnamed.ContentLoadTask;
import unnamed.ContentMenuUpdater;
import unnamed.ContentShowInfo;
import unnamed.ContentTouchListener;
import unnamed.GoBackDragListener;
import unnamed.ForwardButtonListener;
import unnamed.HistoryItem;
import unnamed.ContentHtmlLoadTask;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.RefreshButtonListener;
import unnamed.ReloadAction;
import unnamed.ShowDialogTask;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;

/**
 * A content page: the server's HTML, page by page, in a web view with its own back and forward
 * history, a toolbar (back, forward, refresh, share, menu) and an options menu kept in prefs
 * "htmlshow".
 */
public class ContentShowView extends FrameLayout
{
  public BaseActivity context;
  public SharedPreferences prefs;
  public Handler mHandler = new Handler();
  public Runnable loadContent;
  public ActionItem item;

  public boolean loading;
  /**
   * 1-based; nextPage raises it up to pageCount and refresh sets it back to 1.
   */
  public int CurrentPage = 1;
  public int pageCount = 1;
  public String NavID = "";
  /**
   * Starts as "0"; refresh sets it to "1" before restarting the load.
   */
  public String Refresh = "0";
  public String url = "";
  public String webUrl;
  public String OrgURL = "";
  public boolean IsOrgURL;
  public boolean NightMode;
  public int screenwidth;
  public int screenHeight;
  public StringBuilder webcontent = new StringBuilder();
  public ContentAction actionInfo = new ContentAction();
  public ContentShowInfo contentshowInfo;

  /**
   * The top entry is the page on screen, so back needs at least two entries.
   */
  public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
  /**
   * The web view client empties it on every load but a reload; only a followed link (IsOrgURL)
   * does here, not the loads that back() and forward() start.
   */
  public Stack<HistoryItem> historyforward = new Stack<HistoryItem>()
  {
    public void clear()
    {
      if (IsOrgURL)
        super.clear();
    }
  };

  public WebView webView;
  public ImageView forward;
  public ImageView goback;
  public ImageView menu;
  public ImageView share;
  public LinearLayout toolbar;
  public ProgressDialog progressDialog;
  public Dialog dialog;
  public Menu mMenu;

  public float x1;
  public float x2;
  public int webviewtool_y;
  public boolean canscroll;
  public boolean change;

  public ContentShowView(BaseActivity context, ActionItem item)
  {
    super(context);
    this.context = context;
    this.item = item;
    prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    screenwidth = context.screenWidth;
    screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    actionInfo.id = item.sourceId;
    actionInfo.type = item.actionId;
    actionInfo.param = item.actionParam;
    actionInfo.zid = item.zid;
    actionInfo.server = item.server;
    url = item.requestUrl;
    webView = new WebView(context)
    {
      @Override
      protected void onScrollChanged(int l, int t, int oldl, int oldt)
      {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires only on a downward scroll within 10 pixels of the scaled content's bottom: with
        // height 800, content 1000 and scale 1.5 (1500), t=691 gives 1491 ≥ 1490 and asks for the
        // next page.
        if (t > oldt && t + getHeight() >= getContentHeight() * getScale() - 10)
          nextPage();
      }

      /** A page too short to scroll asks for the next one once drawn. */
      @Override
      protected void onDraw(android.graphics.Canvas canvas)
      {
        super.onDraw(canvas);
        // Content height is 0 before anything loads, which the first check skips; since every draw
        // can land here, nextPage's guard is what stops repeated loads.
        if (getContentHeight() > 0 && getContentHeight() * getScale() <= getScrollY() + getHeight() + 10)
          post(new Runnable()
          {
            public void run()
            {
              nextPage();
            }
          });
      }
    };
    webView.getSettings().setJavaScriptEnabled(true);
    // Both listeners get this view and act on its public fields.
    webView.setOnTouchListener(new ContentTouchListener(this, item));
    webView.setDownloadListener(new ContentDownloadListener(this));
    addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    applyTextSize();

    toolbar = new LinearLayout(context);
    toolbar.setBackgroundColor(0xeeeeeeee);
    ImageView back = button(toolbar, R.drawable.d_0068);
    back.setOnClickListener(new BackButtonListener(this));
    // Starts with the same icon as back; show switches it according to whether historyforward is
    // empty.
    forward = button(toolbar, R.drawable.d_0068);
    forward.setOnClickListener(new ForwardButtonListener(this));
    button(toolbar, R.drawable.d_0092).setOnClickListener(new RefreshButtonListener(this));
    share = button(toolbar, R.drawable.event);
    button(toolbar, R.drawable.d_00a8).setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        showMenu(v);
      }
    });
    addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

    goback = new ImageView(context);
    goback.setImageResource(R.drawable.d_0068);
    // Both floating buttons start hidden, and nothing in this class makes them visible.
    goback.setVisibility(GONE);
    goback.setClickable(true); // so it takes the whole gesture: its touch listener passes each event on
    goback.setOnTouchListener(new GoBackDragListener(this));
    addView(goback, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
    menu = new ImageView(context);
    menu.setImageResource(R.drawable.d_00a8);
    menu.setVisibility(GONE);
    menu.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        showMenu(v);
      }
    });
    addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

    context.menuBar.setRefreshCallback(new unnamed.ActionCallback()
    {
      public void onRefresh()
      {
        refresh();
      }
    });
    // Shown before the thread starts, so the dialog is up for the first load.
    progressDialog = LoadingDialog.create(context);
    loadContent = new ContentLoadTask(this);
    progressDialog.show();
    // The same runnable is reused by nextPage and refresh, which restart it on new threads.
    new Thread(loadContent).start();
  }

  private ImageView button(LinearLayout bar, int icon)
  {
    ImageView b = new ImageView(getContext());
    b.setImageResource(icon);
    b.setPadding(8, 12, 8, 12);
    // Each button gets width 0 and weight 1, so the five share the toolbar width equally.
    bar.addView(b, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    return b;
  }

  /** The options menu, as a popup at the menu button. */
  void showMenu(View anchor)
  {
    PopupMenu popup = new PopupMenu(context, anchor);
    // The popup's menu is filled by ContentMenuUpdater, not by reloadMenu.
    new ContentMenuUpdater(this).applyMenu(popup.getMenu());
    popup.show();
  }

  /** Fills the options menu from the prefs; the original-page switch only where there is one. */
  public void reloadMenu(boolean hasOriginal)
  {
    // mMenu must be set before this runs; every call rebuilds all entries from the start.
    mMenu.clear();
    mMenu.add(Menu.NONE, 1, Menu.NONE, R.string.s_0086).setOnMenuItemClickListener(new TextSizeMenuListener(this));
    // The label is picked by the stored NightMode value, which defaults to false.
    mMenu.add(Menu.NONE, 2, Menu.NONE, prefs.getBoolean("NightMode", false) ? R.string.s_0095 : R.string.s_0096)
        .setOnMenuItemClickListener(new NightModeToggleListener(this));
    // ShowImg defaults to 1; a stored 0 picks the other label.
    mMenu.add(Menu.NONE, 3, Menu.NONE, prefs.getInt("ShowImg", 1) == 0 ? R.string.s_0093 : R.string.s_0094)
        .setOnMenuItemClickListener(new ShowImageToggleListener(this));
    // Item 4 appears only with hasOriginal and item 5 only when webUrl is set; the ids stay fixed,
    // so gaps are possible.
    if (hasOriginal)
      mMenu.add(Menu.NONE, 4, Menu.NONE, prefs.getInt("NoOptimize", 0) == 0 ? R.string.s_0092 : R.string.s_0091)
          .setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
    if (webUrl != null)
      mMenu.add(Menu.NONE, 5, Menu.NONE, R.string.content_open_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
    mMenu.add(Menu.NONE, 6, Menu.NONE, R.string.content_close).setOnMenuItemClickListener(new CloseMenuListener(this));
  }

  /** The page's HTML so far, with night mode's colours, without images where they are off. */
  public String getHtml()
  {
    // The whole buffer, so every page loaded so far is in the result.
    String body = webcontent.toString();
    if (prefs.getInt("ShowImg", 1) == 0)
      body = body.replaceAll("(?i)<img[^>]*>", "");
    // Uses the NightMode field, while reloadMenu reads the pref of the same name.
    String style = NightMode ? "body{background:#111;color:#bbb}a{color:#8ab}" : "body{background:#fff;color:#222}";
    return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>" + style
        + "</style></head><body>" + body + "</body></html>";
  }

  /** The text size kept in prefs, as the web view's zoom. */
  public void applyTextSize()
  {
    // A style resource id is stored as the size; Medium gives 125%, Small or no stored value gives
    // 100%, and any other id gives 150%.
    int s = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
    webView.getSettings().setTextZoom(s == android.R.style.TextAppearance_Small ? 100
        : s == android.R.style.TextAppearance_Medium ? 125 : 150);
  }

  /** Loads the next page of the content when there is one. */
  public void nextPage()
  {
    // Stops a second load while one runs and stops at the end: with pageCount 3 and CurrentPage 3
    // nothing happens.
    if (loading || CurrentPage >= pageCount)
      return;
    CurrentPage++;
    new Thread(loadContent).start();
  }

  /** Fetches the content again; where a linked web page shows, the web view loads that again. */
  public void refresh()
  {
    // A top entry whose content flag is false is a linked web page, so ReloadAction reloads it
    // instead of fetching the content again.
    if (!historyback.isEmpty() && !historyback.peek().content)
    {
      new ReloadAction(this).onLoad();
      return;
    }
    Refresh = "1";
    // Back to page 1, so the task fetches from the start.
    CurrentPage = 1;
    progressDialog.show();
    new Thread(loadContent).start();
  }

  public void back()
  {
    if (historyback.size() < 2)
      return;
    // The current entry moves onto forward before the new top is shown.
    historyforward.push(historyback.pop());
    show(historyback.peek());
  }

  public void forward()
  {
    if (historyforward.isEmpty())
      return;
    HistoryItem h = historyforward.pop();
    // The popped entry becomes the current one again.
    historyback.push(h);
    show(h);
  }

  /** Shows a history entry without recording it again. */
  private void show(HistoryItem h)
  {
    // Cleared before the load, so the override of historyforward.clear() leaves the stack as it
    // is.
    IsOrgURL = false;
    // The icon tells whether forward still has entries.
    forward.setImageResource(historyforward.isEmpty() ? R.drawable.d_0068 : R.drawable.d_0067);
    // A content entry runs the HTML task at once on the caller's thread; a web entry is loaded
    // again by its URL.
    if (h.content)
      new ContentHtmlLoadTask(this).run();
    else
      webView.loadUrl(h.url);
  }

  /**
   * The failed-load dialog: the status's actions, retry unless the status forbids it, close. Safe
   * to call from the loading thread.
   */
  public void GetActionDialog(Context ctx, ActionInfo info)
  {
    // Cleared first, so nextPage is not blocked once a load has failed.
    loading = false;
    int count = info.actions.size();
    // One slot for close plus one for retry unless noRetry: 2 actions give [a0, a1, retry, close];
    // with noRetry they give [a0, a1, close].
    CharSequence[] labels = new CharSequence[count + (info.noRetry ? 1 : 2)];
    for (int i = 0; i < count; i++)
      labels[i] = info.actions.get(i).name;
    if (!info.noRetry)
      labels[count] = ctx.getString(R.string.s_0027);
    labels[labels.length - 1] = ctx.getString(R.string.content_close);
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setIcon(R.drawable.d_00a8).setTitle(info.message)
        .setItems(labels, new ContentActionDialogListener(this, info, ctx, labels));
    // Only the builder is made here; ShowDialogTask shows it on the handler's thread, the one that
    // built the view.
    mHandler.post(new ShowDialogTask(this, builder));
  }
}

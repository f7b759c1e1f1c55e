/*
 * Shows a module page either as HTML in a web view that starts hidden or as native views in a
 * scrolling vertical layout. a() binds the view to an activity and action item and wires the web
 * view's client, its download listener and the menu bar's refresh to this view. It then starts a
 * load through ModuleLoadCallback or shows the data it was given. reload shows the progress dialog
 * and runs the shared ModuleLoadTask on a new thread. showContent publishes the data's items as
 * the activity's page actions and posts ModuleContentUpdater to a main-looper handler. a() must
 * run before reload, showContent or refresh, since those read activity, item or moduleData.
 */
package cn.zhui.client3679244.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ModuleActionClickListener;
import unnamed.ModuleContentUpdater;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleLoadCallback;
import unnamed.ModuleLoadTask;
import unnamed.ModulePageInfo;
import unnamed.ModuleReloadCallback;
import unnamed.ModuleRenderer;
import unnamed.ModuleWebViewClient;

/**
 * A module page: HTML in a web view, or native content. It shows the data it is given, or loads
 * it (the action's requestUrl with its parameters); a failed load offers retry and close.
 */
public class ModulePageView extends FrameLayout
{
  private BaseActivity activity;
  private ActionItem item;
  /**
   * Empty until a() runs; then the action's requestUrl, or its sourceId when requestUrl is empty.
   */
  private String moduleId = "";
  private String moduleParam = "";
  private ModulePageInfo moduleData;
  private final WebView webView;
  private final LinearLayout contentLayout;
  private final LoadingDialog progressDialog;
  /**
   * One task instance serves every reload; each reload wraps the same Runnable in a new Thread.
   */
  private final ModuleLoadTask loadTask = new ModuleLoadTask(this);
  private final ModuleRenderer renderer = new ModuleRenderer(this);
  /**
   * Bound to the main looper whatever thread builds the view, so work posted here always reaches
   * the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Volatile because the flag is read and written through the static accessors from more than one
   * thread; showActionDialog clears it.
   */
  private volatile boolean loading;

  public ModulePageView(Context context)
  {
    super(context);
    CookieSyncManager.createInstance(context);
    webView = new WebView(context);
    webView.getSettings().setJavaScriptEnabled(true);
    // Hidden at first, so only the scrolling content layout added below is visible until other
    // code shows the web view.
    webView.setVisibility(GONE);
    addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    ScrollView scroll = new ScrollView(context);
    contentLayout = new LinearLayout(context);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    scroll.addView(contentLayout);
    addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    progressDialog = LoadingDialog.create(context);
  }

  /** Shows info on activity's page, or loads the page first where info is null. */
  public void a(BaseActivity activity, ActionItem item, ModulePageInfo info)
  {
    this.activity = activity;
    this.item = item;
    // Example: requestUrl "" with sourceId "12" gives "12"; any non-empty requestUrl wins.
    moduleId = item.requestUrl.length() > 0 ? item.requestUrl : item.sourceId;
    moduleParam = item.actionParam;
    webView.setWebViewClient(new ModuleWebViewClient(this));
    webView.setDownloadListener(new ModuleDownloadListener(this));
    activity.menuBar.setRefreshCallback(new ModuleReloadCallback(this));
    // With no info the page is loaded first; with info the given data is shown at once, without a
    // request.
    if (info == null)
      new ModuleLoadCallback(this).onLoad();
    else
    {
      moduleData = info;
      showContent(this);
    }
  }

  /** A failed status: its message, its actions, retry (unless forbidden) and close. */
  public void showActionDialog(Activity activity, ActionInfo info)
  {
    // A failure ends the load state and closes the spinner before the choices appear.
    loading = false;
    progressDialog.dismiss();
    int count = info.actions.size();
    // Entries are the actions, then retry unless noRetry, then close, which is always last: 2
    // actions give 4 entries (retry at 2, close at 3), or 3 with noRetry (close at 2). The
    // listener gets the same array so it can match a tapped position.
    CharSequence[] items = new CharSequence[count + (info.noRetry ? 1 : 2)];
    for (int i = 0; i < count; i++)
      items[i] = info.actions.get(i).name;
    if (!info.noRetry)
      items[count] = activity.getString(R.string.RETRY);
    items[items.length - 1] = activity.getString(R.string.s_003a);
    new AlertDialog.Builder(activity).setTitle(info.message)
        .setItems(items, new ModuleActionClickListener(this, info, activity, items)).show();
  }

  /** Loads the page again. */
  public static void reload(ModulePageView view)
  {
    // The dialog appears on the calling thread before the worker starts, so it shows for the whole
    // load.
    view.progressDialog.show();
    new Thread(view.loadTask).start();
  }

  /** Shows the loaded data (from any thread). */
  public static void showContent(ModulePageView view)
  {
    // pageActions is set at once on the calling thread; only the view update waits for the main
    // looper.
    view.activity.pageActions = view.moduleData.items;
    view.handler.post(new ModuleContentUpdater(view));
  }

  /** Redraws the page without loading it: title and layout. */
  public static void refresh(ModulePageView view)
  {
    // Uses the data's title when data exists and its title is non-empty; otherwise it falls back
    // to the action's name.
    String title = view.moduleData != null && view.moduleData.title.length() > 0 ? view.moduleData.title : view.item.name;
    view.activity.updateTitle(title, null);
    view.requestLayout();
  }

  public static BaseActivity getActivity(ModulePageView view)
  {
    return view.activity;
  }

  public static ModulePageInfo getModuleData(ModulePageView view)
  {
    return view.moduleData;
  }

  public static void setModuleData(ModulePageView view, ModulePageInfo data)
  {
    view.moduleData = data;
  }

  public static String getModuleId(ModulePageView view)
  {
    return view.moduleId;
  }

  public static String getModuleParam(ModulePageView view)
  {
    return view.moduleParam;
  }

  public static LinearLayout getContentLayout(ModulePageView view)
  {
    return view.contentLayout;
  }

  public static WebView getWebView(ModulePageView view)
  {
    return view.webView;
  }

  public static LoadingDialog getProgressDialog(ModulePageView view)
  {
    return view.progressDialog;
  }

  public static ModuleLoadTask getLoadTask(ModulePageView view)
  {
    return view.loadTask;
  }

  public static ModuleRenderer getModuleRenderer(ModulePageView view)
  {
    return view.renderer;
  }

  public static Handler getHandler(ModulePageView view)
  {
    return view.handler;
  }

  public static boolean isLoading(ModulePageView view)
  {
    return view.loading;
  }

  public static void setLoading(ModulePageView view, boolean loading)
  {
    view.loading = loading;
  }
}

/*
 * Runs the app as a single web page. onCreate builds the view tree: a web view, two translucent
 * panels, a toolbar frame, a bottom-right options button, a hidden six-button control bar and a
 * centered hint icon. It then loads the HTML-mode settings on a background thread. start applies
 * those settings on the main thread, hands the activity to HtmlModeHost and, when an icon URL is
 * set, starts the hint-icon load. Outside helpers read and write the private views and drag state
 * through the static accessors.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FadeOutTask;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeHost;
import unnamed.IconLoadTask;

/**
 * The app as one web page: a full-screen web view with two draggable floating buttons (options at
 * the bottom, toolbar at the top), a control bar, a hint icon and the "zhuievent" bridge.
 */
public class HtmlModeActivity extends Activity
{
  /**
   * Shared across instances; start replaces it with a fresh latch for each icon load.
   */
  private static CountDownLatch iconLatch = new CountDownLatch(1);

  public String title = "";
  public String url = "";
  /** One settings object read under three names by the helpers. */
  public HtmlModeConfig config = new HtmlModeConfig();
  /**
   * All three names point to the same object until start assigns the loaded settings to each.
   */
  public HtmlModeConfig state = config;
  public HtmlModeConfig iconState = config;
  /**
   * Used by back handling and the refresh button; while it is null, back falls through to the
   * default behavior.
   */
  public WebView webView;
  public Handler handler = new Handler();

  private LinearLayout controls;
  private ImageView homeButton, refreshButton, prevButton, nextButton, menuButton, exitButton;
  private ImageView optionsButton, toolbar, hintView;
  private View toolbarFrame, topPanel, bottomPanel;
  private FrameLayout root;
  /**
   * Posted after the hint icon appears, to fade it out.
   */
  private Runnable hideTask = new FadeOutTask(this);
  private int dragStartY;
  private boolean dragging, moved, iconLoaded;
  /**
   * A waiting file-chooser callback, answered once in onActivityResult.
   */
  private ValueCallback uploadCallback;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    root = new FrameLayout(this);
    WebView web = new WebView(this);
    web.setId(R.id.html_content_view);
    // The web view is added first, so a FrameLayout draws every later child on top of it.
    root.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    topPanel = panel(Gravity.TOP);
    bottomPanel = panel(Gravity.BOTTOM);
    FrameLayout frame = new FrameLayout(this);
    toolbarFrame = frame;
    toolbar = button(R.drawable.menu_home);
    toolbar.setClickable(true); // so it takes the whole gesture: its touch listener passes each event on
    frame.addView(toolbar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // As high as the page: the toolbar is dragged up and down inside it.
    root.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.RIGHT));
    optionsButton = button(R.drawable.d_00a8);
    root.addView(optionsButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
    LinearLayout bar = new LinearLayout(this);
    bar.setId(R.id.layout_html_controls);
    // The bar starts hidden; its menu button hides it again.
    bar.setVisibility(View.GONE);
    // The ids and icons arrays match index for index, six entries each.
    int[] ids = { R.id.btn_home, R.id.btn_refresh, R.id.btn_prev, R.id.btn_next, R.id.btn_menu, R.id.btn_exit };
    int[] icons = { R.drawable.menu_home, R.drawable.d_0067, R.drawable.d_0068, R.drawable.d_0067, R.drawable.d_00a8,
        R.drawable.alert };
    for (int i = 0; i < ids.length; i++)
    {
      ImageView b = button(icons[i]);
      b.setId(ids[i]);
      // Equal weights give each button a sixth of the width.
      bar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
    root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    hintView = new ImageView(this);
    hintView.setVisibility(View.GONE);
    root.addView(hintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    setContentView(root);
    // A missing extra becomes an empty ActionItem.
    final ActionItem item = getIntent().getSerializableExtra("ActionItem") == null ? new ActionItem()
        : (ActionItem) getIntent().getSerializableExtra("ActionItem");
    new Thread(new Runnable()
    {
      public void run()
      {
        HtmlModeConfig c;
        try
        {
          // The settings load off the main thread; on failure the error is logged and defaults are
          // used, so start still runs.
          c = ApiClient.loadHtmlModeConfig(HtmlModeActivity.this, item);
        }
        catch (Exception e)
        {
          ApiClient.logError("ZhuiDebug", "html mode config", e);
          c = new HtmlModeConfig();
        }
        final HtmlModeConfig loaded = c;
        // The handler was created with the activity on the main thread, so start runs there and
        // may touch views.
        handler.post(new Runnable()
        {
          public void run()
          {
            start(loaded);
          }
        });
      }
    }).start();
  }

  private void start(HtmlModeConfig c)
  {
    // The loaded settings become the object behind all three names.
    config = state = iconState = c;
    // A relative home URL gets the base URL in front; "/index" becomes base + "/index".
    if (config.homeUrl.startsWith("/"))
      config.homeUrl = unnamed.UrlBuilder.getBaseUrl(this, "") + config.homeUrl;
    // Without panels enabled both panels are hidden; the control bar's menu button checks the same
    // flag before showing them again.
    if (!config.showPanels)
    {
      topPanel.setVisibility(View.GONE);
      bottomPanel.setVisibility(View.GONE);
    }
    new HtmlModeHost(this).setup().run();
    // An empty icon URL skips the hint entirely and leaves the latch as it was.
    if (config.iconUrl.length() > 0)
    {
      iconLatch = new CountDownLatch(1);
      new IconLoadTask(this, this, hintView, config.actions).execute(ApiClient.getImageUrl(this, config.iconUrl, 0, 0));
    }
  }

  private View panel(int gravity)
  {
    View v = new View(this);
    v.setBackgroundColor(0x33000000);
    // A strip 96 pixels high of translucent black, pinned to the given edge.
    root.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 96, gravity));
    return v;
  }

  private ImageView button(int icon)
  {
    ImageView b = new ImageView(this);
    b.setImageResource(icon);
    b.setPadding(12, 12, 12, 12);
    return b;
  }

  @Override
  public void onBackPressed()
  {
    if (webView != null && webView.canGoBack())
      webView.goBack();
    else
      super.onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is the upload chooser. It gets the picked URI, or null on cancel or missing
    // data, and is then cleared so it answers only once.
    if (requestCode == 1 && uploadCallback != null)
    {
      uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
      uploadCallback = null;
    }
  }

  public static void setControlsLayout(HtmlModeActivity a, LinearLayout v)
  {
    a.controls = v;
  }

  public static void setHomeButton(HtmlModeActivity a, ImageView v)
  {
    a.homeButton = v;
  }

  /** The refresh button reloads the page. */
  public static void setRefreshButton(final HtmlModeActivity a, ImageView v)
  {
    a.refreshButton = v;
    v.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View b)
      {
        // Reloads through the webView field, not the local view made in onCreate.
        a.webView.reload();
      }
    });
  }

  public static void setPrevButton(HtmlModeActivity a, ImageView v)
  {
    a.prevButton = v;
  }

  public static void setNextButton(HtmlModeActivity a, ImageView v)
  {
    a.nextButton = v;
  }

  /** The menu button of the control bar closes the bar and brings the panels back. */
  public static void setMenuButton(final HtmlModeActivity a, ImageView v)
  {
    a.menuButton = v;
    v.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View b)
      {
        // Hides the bar; the panels come back only when the settings allow them.
        a.controls.setVisibility(View.GONE);
        if (a.state.showPanels)
        {
          a.topPanel.setVisibility(View.VISIBLE);
          a.bottomPanel.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  public static void setExitButton(HtmlModeActivity a, ImageView v)
  {
    a.exitButton = v;
  }

  /**
   * Returns the home button.
   */
  public static ImageView getExtraButton(HtmlModeActivity a)
  {
    return a.homeButton;
  }

  /**
   * Returns the exit button.
   */
  public static ImageView getSettingsButton(HtmlModeActivity a)
  {
    return a.exitButton;
  }

  /**
   * Returns the previous-page button.
   */
  public static ImageView getBackButton(HtmlModeActivity a)
  {
    return a.prevButton;
  }

  /**
   * Returns the next-page button.
   */
  public static ImageView getForwardButton(HtmlModeActivity a)
  {
    return a.nextButton;
  }

  public static ImageView getOptionsButton(HtmlModeActivity a)
  {
    return a.optionsButton;
  }

  public static ImageView getToolbar(HtmlModeActivity a)
  {
    return a.toolbar;
  }

  public static View getToolbarFrame(HtmlModeActivity a)
  {
    return a.toolbarFrame;
  }

  public static View getTopPanel(HtmlModeActivity a)
  {
    return a.topPanel;
  }

  public static View getBottomPanel(HtmlModeActivity a)
  {
    return a.bottomPanel;
  }

  /**
   * Returns whatever setControlsLayout stored, null until then.
   */
  public static LinearLayout getMenuView(HtmlModeActivity a)
  {
    return a.controls;
  }

  public static ImageView getHintView(HtmlModeActivity a)
  {
    return a.hintView;
  }

  public static Runnable getHideTask(HtmlModeActivity a)
  {
    return a.hideTask;
  }

  public static int getDragStartY(HtmlModeActivity a)
  {
    return a.dragStartY;
  }

  public static void setDragStartY(HtmlModeActivity a, int y)
  {
    a.dragStartY = y;
  }

  public static boolean isDragging(HtmlModeActivity a)
  {
    return a.dragging;
  }

  public static void setDragging(HtmlModeActivity a, boolean b)
  {
    a.dragging = b;
  }

  public static boolean isMoved(HtmlModeActivity a)
  {
    return a.moved;
  }

  public static void setMoved(HtmlModeActivity a, boolean b)
  {
    a.moved = b;
  }

  public static int getMaxBottom(HtmlModeActivity a)
  {
    // The root's current height in pixels, which is 0 before the first layout.
    return a.root.getHeight();
  }

  public static ValueCallback getUploadCallback(HtmlModeActivity a)
  {
    return a.uploadCallback;
  }

  public static void setUploadCallback(HtmlModeActivity a, ValueCallback c)
  {
    a.uploadCallback = c;
  }

  /** The hint icon has loaded: show it, and fade it out after the configured time. */
  public static void setIconLoaded(HtmlModeActivity a, boolean loaded)
  {
    a.iconLoaded = loaded;
    if (loaded)
    {
      a.hintView.setVisibility(View.VISIBLE);
      // Fades out after the configured seconds; 3 gives a delay of 3000 ms.
      a.handler.postDelayed(a.hideTask, a.config.hintSeconds * 1000L);
    }
  }

  public static CountDownLatch getIconLatch()
  {
    return iconLatch;
  }
}

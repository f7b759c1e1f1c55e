/*
 * Shows a zoomable picture in a full-screen black frame, with a control panel laid over its bottom
 * edge. The picture's id comes from the SourceID extra, or from the ActionItem extra's sourceId
 * when that extra is absent. The panel holds a two-row menu list above a bar with close and menu
 * buttons. The nested Controls object owns the visibility of both. Its show() keeps exactly one
 * delayed hide pending on the bar, and its run() hides the bar only while the menu is closed. The
 * listeners all receive the activity and can read the id through getSourceId.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CloseViewerClickListener;
import unnamed.ItemListAdapter;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerToolbarClickListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebViewClient;

/**
 * Shows one picture (extra SourceID: the id of the server picture /img/<id>.png) zoomable in a
 * web view, with the window's progress bar while it loads. A touch brings up the bar (close,
 * menu); the menu offers home and downloading the picture's video.
 */
public class ImageViewerActivity extends Activity
{
  public Controls controls;
  private String sourceId;
  WebView webView;

  public static String getSourceId(ImageViewerActivity a)
  {
    return a.sourceId;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Window features must be requested before any content is added, so this call comes before
    // setContentView; Android throws if it comes after.
    requestWindowFeature(Window.FEATURE_PROGRESS);
    super.onCreate(savedInstanceState);
    sourceId = getIntent().getStringExtra("SourceID");
    ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    if (sourceId == null && item != null)
      sourceId = item.sourceId;
    FrameLayout root = new FrameLayout(this);
    root.setBackgroundColor(Color.BLACK);
    webView = new WebView(this);
    // Built-in zoom controls plus a wide viewport let the user pinch and zoom the picture beyond
    // the screen width.
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.setWebViewClient(new ViewerWebViewClient(this));
    webView.setWebChromeClient(new ViewerChromeClient(this));
    webView.setOnTouchListener(new ViewerFocusTouchListener(this));
    root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    LinearLayout panel = new LinearLayout(this);
    panel.setOrientation(LinearLayout.VERTICAL);
    ListView menu = new ListView(this);
    ArrayList<ActionItem> entries = new ArrayList<ActionItem>();
    // Each menu row is an ActionItem that carries only an action type; ItemListAdapter turns these
    // into the visible rows.
    entries.add(entry(100));
    entries.add(entry(105));
    menu.setAdapter(new ItemListAdapter(this, this, entries));
    menu.setOnTouchListener(new ViewerTouchListener(this));
    // ARGB colour: alpha 0xCC (204 of 255) over black, so the picture shows faintly through the
    // menu.
    menu.setBackgroundColor(0xcc000000);
    panel.addView(menu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    LinearLayout bar = new LinearLayout(this);
    bar.setBackgroundColor(0xcc000000);
    Button close = new Button(this);
    close.setText(R.string.s_0054);
    close.setOnClickListener(new CloseViewerClickListener(this));
    Button menuButton = new Button(this);
    menuButton.setText(R.string.media_menu);
    menuButton.setOnClickListener(new ViewerToolbarClickListener(this));
    bar.addView(close);
    bar.addView(menuButton);
    panel.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // The panel wraps its own height and sits at the bottom; it is added after the web view, so
    // the FrameLayout draws it on top.
    root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    setContentView(root);
    // Controls exists only from here on, after every listener has been attached; its constructor
    // starts the menu hidden while the bar is still visible.
    controls = new Controls(bar, menu);
    // ApiClient turns the server path /img/<id>.png into the URL the web view loads.
    webView.loadUrl(ApiClient.getImageUrl(this, "/img/" + sourceId + ".png", 0, 0));
  }

  private static ActionItem entry(int type)
  {
    ActionItem a = new ActionItem();
    a.actionType = type;
    return a;
  }

  /** The bar (shown on a touch, hidden again after a few seconds) and the menu it opens. */
  public static class Controls implements Runnable
  {
    public final View bar;
    public final View menu;

    Controls(View bar, View menu)
    {
      this.bar = bar;
      this.menu = menu;
      menu.setVisibility(View.GONE);
    }

    public void show()
    {
      bar.setVisibility(View.VISIBLE);
      // Removing the pending hide first keeps only one scheduled at a time: touches at 0 s and 3 s
      // hide the bar at 8 s, not at 5 s.
      bar.removeCallbacks(this);
      bar.postDelayed(this, 5000);
    }

    /** Opens or closes the menu. */
    public void toggle()
    {
      // Whichever way the menu is switched, show() afterwards restarts the 5-second hide timer.
      menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      show();
    }

    public void run()
    {
      // When the menu is open this does nothing and schedules nothing, so the bar stays until the
      // next show() or toggle().
      if (menu.getVisibility() != View.VISIBLE)
        bar.setVisibility(View.GONE);
    }
  }
}

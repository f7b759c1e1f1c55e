/*
 * Hosts the start-up advert and then a web page in one full-screen FrameLayout. onCreate resolves
 * the advert image URL, builds the root frame and starts AdvStartupRunnable on a background
 * thread. That work reaches the activity only through the static accessors here and posts UI steps
 * through the main-looper handler. Two static latches coordinate it: they are replaced on each
 * creation and released in onDestroy. initContent puts the WebView at the bottom of the frame, and
 * loadUrl either loads a page into it or, given no URL, finishes the activity.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvConfig;
import unnamed.AdvFadeOutRunnable;
import unnamed.AdvStartupRunnable;
import unnamed.ApiClient;
import unnamed.PrefsStore;

/**
 * The web host: shows the start-up advert (extra "adv", at most once per its interval), then
 * loads the start URL (extra "url") in a plain WebView; with no start URL it closes after the
 * advert.
 */
public class PhoneGap extends Activity
{
  /**
   * Static, so a background thread can wait on them without holding the activity; onCreate
   * replaces both so a new screen never inherits a count already released by an earlier one.
   */
  private static CountDownLatch advLatch = new CountDownLatch(1);
  private static CountDownLatch imageLatch = new CountDownLatch(1);

  /**
   * Bound to the main looper so background work can post view changes from any thread.
   */
  public Handler handler = new Handler(Looper.getMainLooper());
  public LinearLayout advLayout;
  public ImageView advImage;
  public AdvConfig advConfig;
  private FrameLayout root;
  private WebView webView;
  private PrefsStore prefs;
  private boolean advLoaded;
  private Runnable hideAdv;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    advLatch = new CountDownLatch(1);
    imageLatch = new CountDownLatch(1);
    advConfig = (AdvConfig) getIntent().getSerializableExtra("adv");
    if (advConfig != null)
      advConfig.imageUrl = ApiClient.getImageUrl(this, advConfig.imageUrl, 0, 0);
    root = new FrameLayout(this);
    setContentView(root);
    hideAdv = new AdvFadeOutRunnable(this);
    new Thread(new AdvStartupRunnable(this)).start();
  }

  @Override
  protected void onDestroy()
  {
    // Without this, a pending fade-out would run against a destroyed activity.
    handler.removeCallbacks(hideAdv);
    // Counting both latches down releases any thread still waiting on them, so it cannot stay
    // blocked after the screen is gone.
    imageLatch.countDown();
    advLatch.countDown();
    super.onDestroy();
  }

  public static CountDownLatch getAdvLatch()
  {
    return advLatch;
  }

  public static CountDownLatch getImageLatch()
  {
    return imageLatch;
  }

  public static Runnable getHideAdvRunnable(PhoneGap gap)
  {
    return gap.hideAdv;
  }

  public static void setAdvLoaded(PhoneGap gap, boolean loaded)
  {
    gap.advLoaded = loaded;
  }

  public static boolean isAdvLoaded(PhoneGap gap)
  {
    return gap.advLoaded;
  }

  public static void setPrefs(PhoneGap gap, PrefsStore prefs)
  {
    gap.prefs = prefs;
  }

  public static PrefsStore getPrefs(PhoneGap gap)
  {
    return gap.prefs;
  }

  public static ViewGroup getRootView(PhoneGap gap)
  {
    return gap.root;
  }

  /**
   * Returns the same root frame as getRootView; the advert goes straight into it.
   */
  public static ViewGroup getAdvContainer(PhoneGap gap)
  {
    return gap.root;
  }

  public static WebView getWebView(PhoneGap gap)
  {
    return gap.webView;
  }

  /** Puts the web view under the advert. */
  public static void initContent(PhoneGap gap)
  {
    // Makes the call idempotent and keeps a closing activity from gaining a view.
    if (gap.webView != null || gap.isFinishing())
      return;
    gap.webView = new WebView(gap);
    gap.webView.getSettings().setJavaScriptEnabled(true);
    gap.webView.setWebViewClient(new WebViewClient());
    // Index 0 puts the page beneath any advert views already in the frame, since a FrameLayout
    // draws later children on top.
    gap.root.addView(gap.webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /** Loads url (a server path gets the base URL); with none, the host has done its part. */
  public static void loadUrl(PhoneGap gap, String url)
  {
    // An empty URL, as main passes when only the advert is wanted, ends the host.
    if (url == null || url.length() == 0)
      gap.finish();
    else if (!gap.isFinishing())
    {
      initContent(gap);
      gap.webView.loadUrl(ApiClient.getImageUrl(gap, url, 0, 0));
    }
  }
}

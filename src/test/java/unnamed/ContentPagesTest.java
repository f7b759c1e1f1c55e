/*
 * Robolectric tests on content pages: the ContentShowView news page with its paging, links,
 * history, toolbar gestures, options menu, download and share, a failed load's dialog,
 * HtmlModeActivity's controls, JavaScript bridge, file chooser and link routing, and InnerWebView.
 * Local helpers: waitFor polls while idling the main looper, open builds a BaseActivity from an
 * ActionDispatcher page intent, html reads the last data given to loadDataWithBaseURL, and gesture
 * sends a finger through the activity's window. @Before starts the server and logs out; openNews
 * also clears the "htmlshow" preferences so night mode or text size from an earlier test do not
 * leak in.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.concurrent.Callable;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.HtmlModeActivity;
import cn.zhui.client3679244.ShareActivity;
import cn.zhui.client3679244.view.ContentShowView;
import cn.zhui.client3679244.view.InnerWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest
{
  @Before
  public void server()
  {
    TestServer.start();
    UrlBuilder.loginString = ""; // logged out, whatever an earlier class left
  }

  static void waitFor(Callable<Boolean> done) throws Exception
  {
    // Up to 400 rounds of idling plus a 50 ms sleep, about 20 seconds, before giving up.
    for (int i = 0; i < 400 && !done.call(); i++)
    {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    // One last idle and check, so a condition that came true in the final round still passes.
    ShadowLooper.idleMainLooper();
    assertTrue("timed out", done.call());
  }

  static ActionItem item(int type, String sourceId, String requestUrl)
  {
    ActionItem item = new ActionItem();
    item.actionType = type;
    // actionId is always 1; only type, source id and request URL vary.
    item.actionId = 1;
    item.sourceId = sourceId;
    item.requestUrl = requestUrl;
    return item;
  }

  static BaseActivity open(ActionItem item)
  {
    // A throwaway plain Activity serves as the context the page intent is built from.
    Intent intent = ActionDispatcher.pageIntent(Robolectric.buildActivity(Activity.class).get(), BaseActivity.class, item, null);
    return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
  }

  static String html(WebView web)
  {
    // Returns "" when nothing was loaded that way, so the contains checks simply fail instead of
    // throwing.
    return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
  }

  ContentShowView openNews() throws Exception
  {
    getPrefs().edit().clear().commit();
    BaseActivity a = open(item(500, "news", ""));
    final ContentShowView v = (ContentShowView) a.container.getChildAt(0);
    // "Market day" is on the first of the news pages.
    waitFor(() -> html(v.webView).contains("Market day"));
    return v;
  }

  /** A finger on v through the window: down at its centre, moves by dys, up. */
  static void gesture(Activity a, View v, int... dys)
  {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // Aims at v's centre in window coordinates, as a real finger would.
    float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int dy : dys)
      a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y += dy, 0));
    a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
  }

  static String fetch(String url) throws Exception
  {
    // The "\A" delimiter makes the whole response body one token.
    return new java.util.Scanner(new java.net.URL(url).openStream()).useDelimiter("\\A").next();
  }

  android.content.SharedPreferences getPrefs()
  {
    // The preference file the content view keeps its options in; the tests read NightMode and
    // txtSize from it.
    return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("htmlshow", android.content.Context.MODE_PRIVATE);
  }

  @Test
  public void contentLoadsPageByPageAndKeepsItsHistory() throws Exception
  {
    final ContentShowView v = openNews();
    assertEquals(3, v.pageCount);
    // An action link runs the page's action; so does an actionitems: link, once.
    for (String link : new String[] { "action:0", "actionitems:0" })
    {
      // Each link must start one activity whose ActionItem has source id "about"; the null check
      // after it proves the link started no second one.
      shadowOf(v.webView).getWebViewClient().shouldOverrideUrlLoading(v.webView, link);
      ShadowLooper.idleMainLooper();
      assertEquals("about", ((ActionItem) shadowOf(v.context).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
      assertNull(shadowOf(v.context).getNextStartedActivity());
    }
    // Scrolling down loads the next page; the data then holds both pages, so "Market day" is still
    // there.
    v.webView.scrollTo(0, 500);
    waitFor(() -> html(v.webView).contains("Road works"));
    assertTrue(html(v.webView).contains("Market day"));
    // A followed link is recorded; back shows the content again, forward the page, which the side
    // menu's Refresh loads again.
    android.webkit.WebViewClient client = shadowOf(v.webView).getWebViewClient();
    String page = TestServer.start() + "/web/Page.html?id=news";
    // false lets the web view load the server page itself instead of routing it.
    assertFalse(client.shouldOverrideUrlLoading(v.webView, page));
    client.doUpdateVisitedHistory(v.webView, page, false); // the web view's callbacks, as it loads
    // The toolbar's first child is back; it shows the content again and records the page in the
    // back history.
    v.toolbar.getChildAt(0).performClick();
    client.doUpdateVisitedHistory(v.webView, "about:blank", false);
    assertEquals(1, v.historyback.size());
    // Forward loads the recorded page again.
    v.forward.performClick();
    assertEquals(page, shadowOf(v.webView).getLastLoadedUrl());
    v.context.findViewById(cn.zhui.client3679244.R.id.menu_button).performClick();
    StartTest.click(v.context.menuBar, "Refresh");
    // The side menu's Refresh reloads the web view once.
    assertEquals(1, shadowOf(v.webView).getReloadInvocations());
  }

  @Test
  public void tappingTheToolbarGoesBack() throws Exception
  {
    ContentShowView v = openNews();
    org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    long t = SystemClock.uptimeMillis();
    v.webView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)); // (sized 0 here)
    assertEquals(View.VISIBLE, v.goback.getVisibility());
    // One second of looper time lets the button be laid out before its top is read.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // a frame: the button is laid out
    // A drag moves the button with the menu and is no tap; a tap goes back (here: closes).
    int top = v.goback.getTop();
    gesture(v.context, v.goback, -30, -30);
    // Two moves of -30 lift the button 60 px and the menu follows to the same top.
    assertEquals(top - 60, v.goback.getTop());
    assertEquals(v.goback.getTop(), v.menu.getTop());
    assertFalse(v.context.isFinishing());
    gesture(v.context, v.goback);
    // A tap with no move goes back, which on this single page finishes the activity.
    assertTrue(v.context.isFinishing());
  }

  @Test
  public void optionsMenuKeepsItsChoices() throws Exception
  {
    final ContentShowView v = openNews();
    v.menu.performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    assertEquals("Night mode", popup.getMenu().findItem(2).getTitle().toString());
    // Menu item 2 switches night mode: the page is rebuilt with the dark colour and the choice is
    // saved.
    popup.getMenu().performIdentifierAction(2, 0);
    waitFor(() -> html(v.webView).contains("#111"));
    assertTrue(getPrefs().getBoolean("NightMode", false));
    // Menu item 3 rebuilds the page without images.
    popup.getMenu().performIdentifierAction(3, 0);
    waitFor(() -> !html(v.webView).contains("<img"));
    popup.getMenu().performIdentifierAction(1, 0);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
    assertEquals(150, v.webView.getSettings().getTextZoom());
    assertEquals(android.R.style.TextAppearance_Large, getPrefs().getInt("txtSize", 0));
  }

  @Test
  public void failedLoadOffersTheServersActions() throws Exception
  {
    UrlBuilder.loginString = "";
    // Logged out, the members content is refused and the server's actions are offered.
    BaseActivity a = open(item(500, "members", ""));
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // The dialog lists three server actions, Retry second.
    assertEquals(3, list.getAdapter().getCount());
    assertEquals("Retry", list.getAdapter().getItem(1).toString());
    // Kept so the wait below can tell when Retry has brought a new refusal.
    final AlertDialog refused = TestServer.latestAlert();
    list.performItemClick(null, 1, 1); // Retry asks again: refused again
    waitFor(() -> TestServer.latestAlert() != refused);
    // The new refusal's first entry opens the news content.
    TestServer.latestAlert().getListView().performItemClick(null, 0, 0);
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals("news", ((ActionItem) next.getSerializableExtra("ActionItem")).sourceId);
  }

  @Test
  public void downloadIsConfirmed() throws Exception
  {
    ContentShowView v = openNews();
    // Only the URL matters here; confirming the download starts a view intent on it.
    new ContentDownloadListener(v).onDownloadStart("http://x/file.zip", "", "", "", 1);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    Intent view = shadowOf(v.context).getNextStartedActivity();
    assertEquals("http://x/file.zip", view.getDataString());
  }

  @Test
  public void shareSendsTitleAndLink() throws Exception
  {
    ContentShowView v = openNews();
    v.share.performClick();
    Intent intent = shadowOf(v.context).getNextStartedActivity();
    assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
    ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    // The share page's root shows the title at child 0 and the share control at child 1.
    android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("Town news", ((TextView) root.getChildAt(0)).getText().toString());
    root.getChildAt(1).performClick();
    Intent chooser = shadowOf(share).getNextStartedActivity();
    // The chooser wraps a send intent whose text holds the shared link.
    String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text.contains("SourceID=news"));
    // The server routes the shared link by its ids, here to the content's web page.
    assertTrue(fetch(text.substring(text.indexOf("http"))).contains("url=" + TestServer.start() + "/web/Page.html?id=news"));
  }

  @Test
  public void htmlModeRunsItsControlsAndBridge() throws Exception
  {
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    // Type 502 starts HtmlModeActivity, which loads the home page.
    ActionDispatcher.dispatch(home, item(502, "html", ""), null);
    Intent intent = shadowOf(home).getNextStartedActivity();
    final HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
    waitFor(() -> a.webView != null);
    assertTrue(shadowOf(a.webView).getLastLoadedUrl().endsWith("/web/Page.html?id=home"));
    // A tap on the options asks to exit, and only that; a drag moves the toolbar and opens nothing,
    // its tap shows the controls; the exit button asks first.
    org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    ShadowLooper.idleMainLooper();
    // A tap on the options button shows only the exit confirmation.
    gesture(a, HtmlModeActivity.getOptionsButton(a));
    assertEquals(a.getString(cn.zhui.client3679244.R.string.exit_confirm),
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    // Dismissed so the later dialog checks see a fresh one.
    ShadowDialog.getLatestDialog().dismiss();
    View toolbar = HtmlModeActivity.getToolbar(a);
    gesture(a, toolbar, 30, 30);
    // Two moves of +30 leave the toolbar at top 60, and a drag opens no menu.
    assertEquals(60, toolbar.getTop());
    assertEquals(View.GONE, HtmlModeActivity.getMenuView(a).getVisibility());
    gesture(a, toolbar);
    // A tap on the toolbar shows the controls and hides the top panel.
    assertEquals(View.VISIBLE, HtmlModeActivity.getMenuView(a).getVisibility());
    assertEquals(View.GONE, HtmlModeActivity.getTopPanel(a).getVisibility());
    // The settings button also asks to exit first.
    HtmlModeActivity.getSettingsButton(a).performClick();
    assertEquals(a.getString(cn.zhui.client3679244.R.string.exit_confirm),
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    // The page's bridge runs an action.
    Object bridge = shadowOf(a.webView).getJavascriptInterface("zhuievent");
    ((cn.zhui.client3679244.JavascriptInterface) bridge).runAction("{\"actionType\":500,\"sourceId\":\"news\"}");
    ShadowLooper.idleMainLooper();
    assertEquals("news", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
    // A file input opens the chooser; the pick comes back to the page.
    final Object[] picked = new Object[1];
    shadowOf(a.webView).getWebChromeClient().onShowFileChooser(a.webView, new ValueCallback<android.net.Uri[]>()
    {
      public void onReceiveValue(android.net.Uri[] value)
      {
        picked[0] = value[0];
      }
    }, null);
    org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
    // The chooser is started with request code 1, which receiveResult routes back to the page's
    // callback.
    assertEquals(1, chooser.requestCode);
    shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://x/1")));
    assertEquals("content://x/1", String.valueOf(picked[0]));
    // The server's and the packaged pages load in place, beside the bridge; another site opens in
    // the browser.
    android.webkit.WebViewClient client = shadowOf(a.webView).getWebViewClient();
    assertFalse(client.shouldOverrideUrlLoading(a.webView, TestServer.start() + "/web/Page.html?id=news"));
    assertFalse(client.shouldOverrideUrlLoading(a.webView, "file:///android_asset/help.html"));
    // true means the web view does not load it; the site opens in an outside view intent instead.
    assertTrue(client.shouldOverrideUrlLoading(a.webView, "http://example.org/"));
    assertEquals("http://example.org/", shadowOf(a).getNextStartedActivity().getDataString());
  }

  @Test
  @org.robolectric.annotation.Config(qualifiers = "w28dp-h400dp-mdpi")
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real bitmaps
  public void htmlModeShowsAHintIconThatNeedsNoScaling() throws Exception
  {
    // 60% of this 28 px wide screen is the 16 px icon's own width.
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    ActionDispatcher.dispatch(home, item(502, "html", ""), null);
    final HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    waitFor(() -> HtmlModeActivity.getHintView(a).getVisibility() == View.VISIBLE);
    android.graphics.Bitmap icon = ((android.graphics.drawable.BitmapDrawable) HtmlModeActivity.getHintView(a).getDrawable()).getBitmap();
    // The icon keeps its own 16 px width, so it was not scaled.
    assertEquals(16, icon.getWidth());
    // The shown bitmap must still be usable, not recycled.
    assertFalse(icon.isRecycled());
  }

  @Test
  public void embeddedWebViewRoutesLinks() throws Exception
  {
    StartTest.startMain(); // the side menu's entries, which a web page's actionitems: links run
    BaseActivity a = open(item(501, "about", "/web/Page.html?id=about"));
    InnerWebView v = (InnerWebView) a.container.getChildAt(0);
    // The base URL the page builds its links from; the loaded URL must be that base plus the
    // request URL.
    String base = UrlBuilder.getBaseUrl(a, "");
    assertEquals(base + "/web/Page.html?id=about", shadowOf(v.webView).getLastLoadedUrl());
    // A fresh client on the view, so routing is tested directly.
    InnerWebViewClient client = new InnerWebViewClient(v);
    assertTrue(client.shouldOverrideUrlLoading(v.webView, "action:0"));
    assertTrue(client.shouldOverrideUrlLoading(v.webView, "actionitems:0"));
    // actionitems:0 runs the side menu's first entry, named "Welcome link".
    assertEquals("Welcome link", ((ActionItem) StartTest.next(a, BaseActivity.class).getSerializableExtra("ActionItem")).name);
    assertFalse(client.shouldOverrideUrlLoading(v.webView, base + "/web/Page.html?id=news"));
    client.doUpdateVisitedHistory(v.webView, base + "/Jump.aspx?url=/web/Page.html", false);
    client.doUpdateVisitedHistory(v.webView, base + "/web/Page.html?id=news", false);
    // After the jump and the page it leads to are visited, the back history holds one entry.
    assertEquals(1, v.historyback.size());
    // The server routes the jump to its target.
    assertTrue(fetch(base + "/Jump.aspx?url=/web/Page.html%3Fid%3Dnews").contains("url=" + base + "/web/Page.html?id=news"));
  }
}

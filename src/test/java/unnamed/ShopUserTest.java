/*
 * Drives the shop-user screens under Robolectric against the test server, with the demo user
 * logged in before each test. It covers a user's homepage with its tabbed, paged lists and follow
 * button, the member info page with its order badges, the phone-code login and the message
 * history. Pages open in one of two ways: through ActionDispatcher, as a profile link would, with
 * a BaseActivity then built from the captured Intent, or directly with WeShopTestSupport.page.
 * Each step that starts a network load is followed by WeShopTestSupport.waitFor, which idles the
 * main looper until the condition holds, so the next assertion sees the state after the response.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.view.WeShopLoginView;
import cn.zhui.client3679244.view.WeShopPersonalCenterView;
import cn.zhui.client3679244.view.WeShopUserInfoView;

@RunWith(RobolectricTestRunner.class)
public class ShopUserTest
{
  /**
   * Runs before each test so requests carry the demo user's loginString. The phone login and the
   * logout case change that state themselves afterward.
   */
  @Before
  public void login() throws Exception
  {
    WeShopTestSupport.login("demo", "demo123");
  }

  /** Opens a homepage the way a profile link does: OpenActionTask, then BaseActivity. */
  private WeShopPersonalCenterView homepage(String uid) throws Exception
  {
    // A plain Activity serves only as the launcher: Robolectric records the Intent started from it
    // on its shadow instead of opening anything.
    final Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    // The hpUid parameter picks whose homepage opens; an empty uid, as used in the logout case, is
    // the logged-in user's own page.
    ActionDispatcher.dispatch(from, WeShopTestSupport.item(200009, "&hpUid=" + uid), null);
    // The dispatch goes through a task, so the Intent may appear only after the looper runs; peek
    // leaves it in place for the get below.
    WeShopTestSupport.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
    Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
    BaseActivity a = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    // The page view is the container's first child; the cast fails if the dispatch opened a
    // different page.
    return (WeShopPersonalCenterView) a.container.getChildAt(0);
  }

  @Test
  public void aHomepageOpensWithFourPagedTabs() throws Exception
  {
    // User 2's default list has 13 rows on the server, so a first page of 10 and one more page of
    // 3 reach the last-page path.
    final WeShopPersonalCenterView v = homepage("2");
    assertTrue(WeShopTestSupport.texts(v).contains("Shop Lady"));
    // Read without waiting: the header text and the first page of 10 rows are expected in place
    // once homepage returns.
    assertEquals(10, WeShopPersonalCenterView.getDefaultAdapter(v).getCount());
    WeShopPersonalCenterView.getListView(v).startLoadMore();
    // 13 is the 10 rows of the first page plus the 3 left.
    WeShopTestSupport.waitFor(() -> WeShopPersonalCenterView.getDefaultAdapter(v).getCount() == 13);
    // After the short page the list must report its last page, and the footer's hint and progress
    // then hide; footerShows checks this on the adapter's last row.
    assertTrue(WeShopPersonalCenterView.getListView(v).isLastPage);
    WeShopTestSupport.waitFor(() -> !WeShopTestSupport.footerShows(WeShopPersonalCenterView.getListView(v)));
    // The first row expected on each of the first three tabs, in tab order.
    String[] firstRows = { "Post 1", "Shop 1", "Picture 1" };
    for (int tab = 0; tab < 3; tab++)
    {
      ((android.view.ViewGroup) v.getChildAt(2)).getChildAt(tab).performClick();
      final ListView list = WeShopPersonalCenterView.getListView(v);
      // Each tab swaps in its own adapter. Waiting also for a non-empty adapter and a closed
      // loading dialog keeps the check off a half-loaded list.
      WeShopTestSupport.waitFor(() -> list.getAdapter() != WeShopPersonalCenterView.getDefaultAdapter(v) && list.getAdapter().getCount() > 0
          && !WeShopPersonalCenterView.getLoadingDialog(v).isShowing());
      assertTrue(WeShopTestSupport.texts(list.getAdapter().getView(0, null, list)).contains(firstRows[tab]));
    }
    assertEquals(20, WeShopPersonalCenterView.getFirstList(v).size());
  }

  @Test
  public void picturesPageOnAndALoadTheServerRefusesClosesTheSpinner() throws Exception
  {
    final WeShopPersonalCenterView v = homepage("2");
    ((android.view.ViewGroup) v.getChildAt(2)).getChildAt(2).performClick();
    WeShopTestSupport.waitFor(() -> WeShopPersonalCenterView.getThirdAdapter(v) != null && !WeShopPersonalCenterView.getLoadingDialog(v).isShowing());
    assertEquals(10, WeShopPersonalCenterView.getThirdAdapter(v).getCount()); // 20 of 25 pictures, two a row
    WeShopPersonalCenterView.getListView(v).startLoadMore();
    // 13 rows: the 5 remaining pictures add three rows of two (2 + 2 + 1) to the first 10.
    WeShopTestSupport.waitFor(() -> WeShopPersonalCenterView.getThirdAdapter(v).getCount() == 13);
    // The own homepage, its login since ended on the server: each load is refused.
    final WeShopPersonalCenterView own = homepage("");
    // Logging out on the server leaves the client's loginString set, so each later load sends a
    // login the server refuses.
    WeShopTestSupport.get("/weshop/login/WsUserLogout", "");
    // All four tabs are tried; each refused load must still open and then close the loading
    // dialog.
    for (int tab = 0; tab < 4; tab++)
    {
      ((android.view.ViewGroup) own.getChildAt(2)).getChildAt(tab).performClick();
      // The fourth tab is also pulled and released, so the refresh path's refusal must close the
      // spinner too.
      if (tab == 3)
        WeShopPersonalCenterView.onPullReleased(own);
      // Checked right after the click, before any looper idle, so the spinner must open
      // synchronously.
      assertTrue(WeShopPersonalCenterView.getLoadingDialog(own).isShowing());
      WeShopTestSupport.waitFor(() -> !WeShopPersonalCenterView.getLoadingDialog(own).isShowing());
    }
  }

  @Test
  public void followingChangesTheLabelAndFansAndTheHeaderRefreshesOnReturn() throws Exception
  {
    final WeShopPersonalCenterView v = homepage("1");
    // User 1 starts unfollowed, so the label reads Follow TA.
    assertEquals("Follow TA", WeShopPersonalCenterView.getFollowText(v).getText().toString());
    // The fan count before following, to check that the header adds exactly one.
    int fans = WeShopPersonalCenterView.getUserInfo(v).fansCount;
    ((View) WeShopPersonalCenterView.getFollowIcon(v).getParent()).performClick();
    WeShopTestSupport.waitFor(() -> WeShopPersonalCenterView.getUserInfo(v).isFollowed);
    assertEquals("Following", WeShopPersonalCenterView.getFollowText(v).getText().toString());
    assertEquals("Fans " + (fans + 1), WeShopPersonalCenterView.getFansText(v).getText().toString());
    // A sub-screen opened from a cell returns: the header is read again from the server.
    WeShopPersonalCenterView.getFansText(v).setText("");
    ListView list = WeShopPersonalCenterView.getListView(v);
    ((android.view.ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0).performClick();
    BaseActivity a = (BaseActivity) v.getContext();
    assertEquals("&itemId=1", ((ActionItem) Shadows.shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
    // The result is fed straight to the activity's listener with request code 60234, as the
    // sub-screen opened above returning.
    a.activityResultListener.onActivityResult(60234, 0, null);
    WeShopTestSupport.waitFor(() -> WeShopPersonalCenterView.getFansText(v).getText().length() > 0);
    // The reloaded header shows the same count, so the follow was kept on the server.
    assertEquals("Fans " + (fans + 1), WeShopPersonalCenterView.getFansText(v).getText().toString());
    // Pull down and let go: the tab loads again.
    WeShopPersonalCenterView.onPullReleased(v);
    // onPullReleased starts the refresh at once: isRefreshing is true before any idle and clears
    // when the tab's load ends.
    assertTrue(WeShopPersonalCenterView.isRefreshing(v));
    WeShopTestSupport.waitFor(() -> !WeShopPersonalCenterView.isRefreshing(v));
    // The side menu's Refresh: the tab and the header load again.
    WeShopPersonalCenterView.getFansText(v).setText("");
    // The menu button opens the side menu first; StartTest.click then finds the Refresh entry by
    // its text.
    a.findViewById(cn.zhui.client3679244.R.id.menu_button).performClick();
    StartTest.click(a.menuBar, "Refresh");
    WeShopTestSupport.waitFor(() -> WeShopPersonalCenterView.getFansText(v).getText().length() > 0 && !WeShopPersonalCenterView.isRefreshing(v));
  }

  @Test
  public void userInfoShowsTheMemberAndBadgesThatOpenTheFilteredOrders() throws Exception
  {
    final BaseActivity a = WeShopTestSupport.page(1901, "");
    final WeShopUserInfoView v = (WeShopUserInfoView) a.container.getChildAt(0);
    // The member panel and the order counts load separately; waiting for the panel to show and the
    // order spinner to go covers both.
    WeShopTestSupport.waitFor(() -> WeShopUserInfoView.getMemberPanel(v).getVisibility() == View.VISIBLE
        && WeShopUserInfoView.getOrderLoadingView(v).getVisibility() == View.GONE);
    // The member line joins name, level and points with two spaces between parts.
    assertTrue(WeShopTestSupport.texts(v).contains("demo  Gold  Points: 120"));
    assertEquals(View.VISIBLE, WeShopUserInfoView.getUnpaidCountView(v).getVisibility());
    ((View) WeShopUserInfoView.getUnpaidCountView(v).getParent()).performClick();
    WeShopTestSupport.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivityForResult() != null);
    // Read from the Intent started for a result, not from the plain started-activity list.
    ActionItem opened = (ActionItem) Shadows.shadowOf(a).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
    assertEquals(232, opened.actionType);
    assertEquals("FilterType=3", opened.actionParam);
    // Logged out from the options list: the screen closes.
    a.activityResultListener.onActivityResult(60234, 10099, new Intent().putExtra("isFromUserInfo", true));
    assertTrue(a.isFinishing());
  }

  @Test
  public void phoneLoginSendsACodeAndLogsInWithIt() throws Exception
  {
    // Clearing both link ids lets the link check at the end prove that starting main fills them
    // from its configuration.
    MyApplication.firstLinkSourceId = MyApplication.secondLinkSourceId = "";
    StartTest.startMain(); // its configuration names the two links
    // Registers a user with phone 13900139000, the number the login below asks a code for.
    assertTrue(ApiClient.register(org.robolectric.RuntimeEnvironment.getApplication(), "phoneuser", "secret1", "", "13900139000").statusInfo.success);
    // An empty loginString makes the login page start logged out despite the login in the @Before
    // step.
    UrlBuilder.loginString = "";
    BaseActivity a = WeShopTestSupport.page(1902, "");
    WeShopLoginView v = (WeShopLoginView) a.container.getChildAt(0);
    // Five digits fail the client-side format check: a toast and no request.
    WeShopLoginView.getPhoneInput(v).setText("12345");
    WeShopLoginView.getSendCodeButton(v).performClick();
    assertEquals(a.getString(cn.zhui.client3679244.R.string.wslogin_phone_number_format_error), ShadowToast.getTextOfLatestToast());
    // This eleven-digit number passes the client check, but the server refuses it with an alert
    // that is dismissed with its neutral button.
    WeShopLoginView.getPhoneInput(v).setText("23800138000");
    WeShopLoginView.getSendCodeButton(v).performClick();
    WeShopTestSupport.waitFor(() -> TestServer.latestAlert() != null);
    assertEquals("The phone number is not valid", Shadows.shadowOf(TestServer.latestAlert()).getMessage().toString());
    TestServer.latestAlert().getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
    WeShopTestSupport.waitFor(() -> !TestServer.latestAlert().isShowing());
    WeShopLoginView.getPhoneInput(v).setText("13900139000");
    WeShopLoginView.getSendCodeButton(v).performClick();
    // After a code is sent, the button is disabled and counts down with text starting Resend in.
    WeShopTestSupport.waitFor(() -> WeShopLoginView.getSendCodeButton(v).getText().toString().startsWith("Resend in"));
    assertFalse(WeShopLoginView.getSendCodeButton(v).isEnabled());
    // A wrong code is refused with a toast; 246810, the code accepted for this number, finishes
    // the page.
    WeShopLoginView.getCodeInput(v).setText("000000");
    // Child 3 of the login view is the login button; children 4 and 5 are the two links checked at
    // the end.
    v.getChildAt(3).performClick();
    WeShopTestSupport.waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
    WeShopLoginView.getCodeInput(v).setText("246810");
    v.getChildAt(3).performClick();
    WeShopTestSupport.waitFor(() -> a.isFinishing());
    assertEquals("Welcome, phoneuser", ShadowToast.getTextOfLatestToast());
    // The user-info call succeeding shows that the login stored a loginString the server accepts.
    assertTrue(new UserInfoResponse(WeShopTestSupport.get("/weshop/user/WsUserInfo", "")).result.success);
    Shadows.shadowOf(a).clearNextStartedActivities(); // main's start screen may be among them
    String[] links = { "agreement", "privacy" };
    for (int i = 0; i < 2; i++)
    {
      // Each link opens a page whose ActionItem sourceId is the one main's configuration supplied.
      v.getChildAt(4 + i).performClick();
      WeShopTestSupport.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
      assertEquals(links[i], ((ActionItem) Shadows.shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
    }
  }

  @Test
  public void theMessageHistoryLists() throws Exception
  {
    BaseActivity a = WeShopTestSupport.page(1903, "");
    // Here the container holds the ListView directly, and its adapter appears once the history has
    // loaded.
    final ListView list = (ListView) a.container.getChildAt(0);
    WeShopTestSupport.waitFor(() -> list.getAdapter() != null);
    assertTrue(WeShopTestSupport.texts(list.getAdapter().getView(0, null, list)).contains("Order shipped"));
  }
}

/*
 * Robolectric tests for the account screens against a local TestServer: log in, register, change
 * password and nickname, local and server logout, the options list's settings and version check,
 * the notification settings and the news service with its quiet hours. Helpers open screens the
 * way a tap would: the home configuration is fetched from the server, the named entry is
 * dispatched from a throwaway activity, and the started intent is built into the real activity.
 * The login string and logged-in flag are global, so setUp clears them around every test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3679244.*;

@RunWith(RobolectricTestRunner.class)
public class AccountTest
{
  @Before
  @org.junit.After
  public void setUp()
  {
    TestServer.start();
    UrlBuilder.loginString = "";
    MyApplication.isLoggedIn = false;
  }

  /** The home entry of that name, as the server's configuration lists it. */
  static ActionItem homeItem(String name) throws Exception
  {
    // TestServer.start() yields the server's base URL; the first homeItems entry with exactly that
    // name wins, and a missing one fails the test with an AssertionError instead of returning
    // null.
    AgentResult config = HttpClient.request(RuntimeEnvironment.getApplication(), TestServer.start() + "/app/Config.json?", 0,
        false, false);
    for (ActionItem item : ActionItem.list(config.json.getJSONArray("homeItems")))
      if (item.name.equals(name))
        return item;
    throw new AssertionError("no home entry " + name);
  }

  /** Opens the home entry through the dispatcher, as a tap on it does. */
  static <T extends Activity> T open(Class<T> cls, String entry) throws Exception
  {
    // A bare Activity is the caller, so the dispatcher's startActivity is recorded by Robolectric
    // and can be read back as the next started activity.
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    ActionDispatcher.dispatch(home, homeItem(entry), null);
    Intent intent = shadowOf(home).getNextStartedActivity();
    // Checks that the dispatcher chose the expected screen before building it from the same
    // intent.
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /** Opens a screen from its row of Manage account. */
  static <T extends Activity> T fromAccountRow(Class<T> cls, int row) throws Exception
  {
    ManageAccountActivity m = open(ManageAccountActivity.class, "Manage account");
    // Rows go by position; manageAccountRowsOpenTheirScreens fixes the order as nickname 0,
    // password 1, login 2, user info 3.
    shadowOf(m.listView).performItemClick(row);
    return Robolectric.buildActivity(cls, shadowOf(m).getNextStartedActivity()).setup().get();
  }

  static void type(Activity a, int id, String text)
  {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /** A new user, logged in. */
  static String newUser(String name) throws Exception
  {
    // Registers through the API, not the UI, with the fixed password secret1 that the password
    // test later types as the correct old one; the returned login string is installed globally so
    // later requests run as this user.
    LoginResponse r = ApiClient.register(RuntimeEnvironment.getApplication(), name, "secret1", "", "");
    assertTrue(r.statusInfo.message, r.statusInfo.success);
    UrlBuilder.loginString = r.loginString;
    MyApplication.isLoggedIn = true;
    MyApplication.loginUser = r.user;
    return r.loginString;
  }

  /** Shop user info's header shows the user logged in now: the name, then the picture. */
  static void shopUserInfoShows(String name) throws Exception
  {
    // Page type 1901 built with no parameters has the user-info header as its first child; its
    // joined texts begin with the name and a separator, and the avatar is polled for because it
    // loads after the page is built.
    cn.zhui.client3679244.view.WeShopUserInfoView v = (cn.zhui.client3679244.view.WeShopUserInfoView) WeShopTestSupport.page(1901, "").container.getChildAt(0);
    assertTrue(WeShopTestSupport.texts(v).startsWith(name + "|"));
    waitFor(() -> cn.zhui.client3679244.view.WeShopUserInfoView.getAvatarView(v).getDrawable() != null);
  }

  static String dialogMessage()
  {
    // Returns null until an alert has been shown, so callers can poll for the dialog with waitFor.
    AlertDialog d = TestServer.latestAlert();
    return d == null ? null : shadowOf(d).getMessage().toString();
  }

  @Test
  public void loginRefusesAWrongPasswordAndSavesTheLoginString() throws Exception
  {
    final LoginActivity a = open(LoginActivity.class, "Log in");
    type(a, R.id.username, "demo");
    type(a, R.id.password, "wrong");
    a.findViewById(R.id.login_submit).performClick();
    // The login runs off the main thread, so the test polls until the refusal alert appears.
    waitFor(() -> dialogMessage() != null);
    assertEquals("Wrong user name or password", dialogMessage());
    type(a, R.id.password, "demo123");
    a.findViewById(R.id.login_submit).performClick();
    // A correct password finishes with RESULT_OK and stores the login string in the login
    // preferences; getCommonParams must then append exactly that string, and the server accepting
    // a nickname call shows the session works.
    waitFor(a::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    String saved = a.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
    assertTrue(saved.length() > 0);
    assertEquals("&loginstr=" + saved, UrlBuilder.getCommonParams(a));
    assertTrue(ApiClient.changeNickname(a, "Demo", "Demo").result.success);
    shopUserInfoShows("demo");
  }

  @Test
  public void registerLogsTheNewUserIn() throws Exception
  {
    final RegActivity a = open(RegActivity.class, "Register");
    // Fills the four registration fields in form order and submits; the activity must close with
    // RESULT_OK and leave the new user logged in, which the nickname change and the shop header
    // then confirm.
    type(a, R.id.i_03b2, "accreg");
    type(a, R.id.i_03b3, "secret1");
    type(a, R.id.i_03b4, "n@example.com");
    type(a, R.id.i_03b5, "555");
    a.findViewById(R.id.i_03b6).performClick();
    waitFor(a::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    assertTrue(ApiClient.changeNickname(a, "accreg", "Newbie").result.success);
    shopUserInfoShows("accreg");
  }

  @Test
  public void changePasswordRefusesAWrongOldPassword() throws Exception
  {
    newUser("accpw");
    final ChangePasswordActivity a = fromAccountRow(ChangePasswordActivity.class, 1);
    type(a, R.id.current_passwrod, "nope");
    type(a, R.id.new_passwrod, "secret2");
    a.findViewById(R.id.new_passwrod_submit).performClick();
    // A wrong old password leaves the screen open with the server's toast; the retry with secret1,
    // the password newUser registered, closes it.
    waitFor(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(a.isFinishing());
    type(a, R.id.current_passwrod, "secret1");
    a.findViewById(R.id.new_passwrod_submit).performClick();
    waitFor(a::isFinishing);
    assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void changeNickname() throws Exception
  {
    newUser("accnick");
    final ChangeUsernameActivity a = fromAccountRow(ChangeUsernameActivity.class, 0);
    type(a, R.id.old_nickname, "accnick");
    type(a, R.id.nickname, "Nick");
    a.findViewById(R.id.submit).performClick();
    // UsernameSubmitListener finishes the activity only on server success, so waiting for
    // finishing stands for the server accepting Nick.
    waitFor(a::isFinishing);
    assertEquals("Nickname changed", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void manageAccountRowsOpenTheirScreens() throws Exception
  {
    ManageAccountActivity a = open(ManageAccountActivity.class, "Manage account");
    Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
        UserInfoActivity.class };
    // Each click's started intent is consumed by getNextStartedActivity, so every iteration checks
    // only the activity its own row started.
    for (int i = 0; i < screens.length; i++)
    {
      shadowOf(a.listView).performItemClick(i);
      assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test
  public void logOutLocallyFromUserInfo() throws Exception
  {
    newUser("acclocal");
    UserInfoActivity a = open(UserInfoActivity.class, "User info");
    // The login string is stored first so the test can see the logout clear it; the header's third
    // child raises a confirmation, and confirming must finish with result code 1 and empty both
    // the global and the stored login string.
    a.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", UrlBuilder.loginString).commit();
    ((android.view.ViewGroup) a.container.getChildAt(0)).getChildAt(2).performClick();
    TestServer.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs whatever the confirmation posted to the main looper before the checks.
    ShadowLooper.idleMainLooper();
    assertEquals(1, shadowOf(a).getResultCode());
    assertTrue(a.isFinishing());
    assertEquals("", UrlBuilder.loginString);
    assertEquals("", a.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "x"));
  }

  static void clickOption(OptionListActivity a, String text)
  {
    ListView list = a.listView;
    // A ListView creates row children only during layout, so it is measured and laid out by hand
    // at 480 by 2000 pixels; otherwise getChildCount would stay zero.
    list.measure(0, 0);
    list.layout(0, 0, 480, 2000);
    // Only laid-out rows are searched, so an option placed below 2000 pixels would end in the
    // no-option failure.
    for (int i = 0; i < list.getChildCount(); i++)
      if (((TextView) list.getChildAt(i).findViewById(R.id.i_0055)).getText().toString().equals(text))
      {
        list.getChildAt(i).performClick();
        return;
      }
    fail("no option " + text);
  }

  @Test
  public void logOutOnTheServerFromTheOptions() throws Exception
  {
    String login = newUser("accserver");
    final OptionListActivity a = open(OptionListActivity.class, "Options");
    // The failed logout must toast Logout failed, dismiss the progress dialog and keep the screen
    // open.
    System.setProperty("server_url", "http://127.0.0.1:1"); // the server down: the logout fails
    clickOption(a, "Log out");
    TestServer.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> "Logout failed".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(OptionListActivity.getProgressDialog(a).isShowing() || a.isFinishing());
    // Once requests reach the test server again, the logout finishes with result code 10099 and
    // Logged out, and the old login string is then refused for a nickname change.
    TestServer.start();
    clickOption(a, "Log out");
    TestServer.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(a::isFinishing);
    assertEquals(10099, shadowOf(a).getResultCode());
    assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
    assertFalse(ApiClient.changeNickname(a, "accserver", "x").result.success);
    UserInfoActivity info = open(UserInfoActivity.class, "User info");
    // After the logout the user-info page's first text is the not-logged-in string.
    assertEquals(a.getString(R.string.acc_not_logged_in), WeShopTestSupport.texts(info.container).split("\\|")[0]);
    assertTrue(WeShopTestSupport.texts(WeShopTestSupport.page(1901, "").container).startsWith("|")); // Shop user info: no name
  }

  @Test
  public void optionsOpenSettingsAndCheckForANewVersion() throws Exception
  {
    final OptionListActivity a = open(OptionListActivity.class, "Options");
    clickOption(a, "Settings");
    assertEquals(LocalSettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    clickOption(a, "Version check");
    waitFor(() -> dialogMessage() != null);
    // The alert must name the current version 1.0 and the newer 1.1; the colon in the expected
    // text is the full-width one, so an ASCII colon would not match.
    assertTrue(dialogMessage(), dialogMessage().contains("Current version：1.0") && dialogMessage().contains("1.1"));
    // Confirming starts ACTION_VIEW on the APK download URL under the test server's base URL.
    TestServer.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    Intent download = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, download.getAction());
    assertEquals(TestServer.start() + "/download/client3679244.apk", download.getDataString());
  }

  /**
   * Calls the preference's change listener directly, as the settings screen would on a user edit,
   * and requires it to accept the value; the test then reads the value back from the preferences.
   */
  static void change(LocalSettingsActivity a, String key, Object value)
  {
    Preference p = a.findPreference(key);
    assertTrue(p.getOnPreferenceChangeListener().onPreferenceChange(p, value));
  }

  @Test
  public void localSettingsStartAndStopTheNoticeService() throws Exception
  {
    LocalSettingsActivity a = open(LocalSettingsActivity.class, "Settings");
    SharedPreferences prefs = a.getSharedPreferences("cn.zhui.client3679244_preferences", Context.MODE_PRIVATE);
    Preference bg = a.findPreference("bgnotification");
    // Turning notifications on stores the flag, starts CheckNewService and sets the summary to On.
    change(a, "bgnotification", true);
    assertTrue(prefs.getBoolean("bgnotification", false));
    assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
    assertEquals("On", bg.getSummary().toString());
    change(a, "vibrate", true);
    assertTrue(prefs.getBoolean("vibrate", false));
    change(a, "starttime", "22:00");
    change(a, "endtime", "07:00");
    assertEquals("22:00 (quiet hours)", a.findPreference("starttime").getSummary().toString());
    assertEquals("07:00", prefs.getString("endtime", ""));
    // An interval of 60 shows Every hour and restarts the service: a stop followed by a new start
    // is recorded.
    change(a, "interval", "60");
    assertEquals("Every hour", a.findPreference("interval").getSummary().toString());
    assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
    assertNotNull(shadowOf(a).getNextStartedService());
    // Turning notifications off stores false and stops the service.
    change(a, "bgnotification", false);
    assertFalse(prefs.getBoolean("bgnotification", true));
    assertNotNull(shadowOf(a).getNextStoppedService());
  }

  @Test
  public void theNoticeServicePostsTheNews() throws Exception
  {
    Context app = RuntimeEnvironment.getApplication();
    // With lastNewsId seeded at 1, one start command must post exactly one notification titled New
    // arrivals and store 2 as the new lastNewsId.
    app.getSharedPreferences("cn.zhui.client3679244_preferences", Context.MODE_PRIVATE).edit().putBoolean("bgnotification", true)
        .putLong("lastNewsId", 1).commit();
    Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
    final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
    Notification n = shadowOf(nm).getAllNotifications().get(0);
    assertEquals("New arrivals", shadowOf(n).getContentTitle().toString());
    assertEquals(2, app.getSharedPreferences("cn.zhui.client3679244_preferences", Context.MODE_PRIVATE).getLong("lastNewsId", 0));
  }

  @Test
  public void quietHoursMayWrapMidnight()
  {
    // Hours of day against quiet ranges: 22:00–07:00 crosses midnight, so 23 and 3 are quiet while
    // 7 is not, the end hour being excluded; 13 is inside 12:00–14:00; equal start and end, or
    // empty strings, give no quiet hours.
    assertTrue(CheckNewService.isQuiet(23, "22:00", "07:00"));
    assertTrue(CheckNewService.isQuiet(3, "22:00", "07:00"));
    assertFalse(CheckNewService.isQuiet(7, "22:00", "07:00"));
    assertTrue(CheckNewService.isQuiet(13, "12:00", "14:00"));
    assertFalse(CheckNewService.isQuiet(13, "12:00", "12:00"));
    assertFalse(CheckNewService.isQuiet(13, "", ""));
  }
}

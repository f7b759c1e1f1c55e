/*
 * Unit tests for URL building, reply status parsing, page-link parsing, action dispatch and one
 * full request, each run under Robolectric. A bare Activity serves as the context throughout. The
 * first test puts the static UrlBuilder.loginString back to empty when it ends, because that field
 * is shared with later tests. The last test starts the stub server before it asks for the
 * configuration.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.zhui.client3679244.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class CoreTest
{
  @Test
  public void urlsCarryTheBaseAndTheLoginString()
  {
    // buildActivity(...).get() creates the Activity object without running its lifecycle, which is
    // enough for it to act as a Context for the URL helpers.
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    UrlBuilder.loginString = "";
    // With an empty override, the base is expected to come from the server_url system property, or
    // from the local port 8780 default when that is unset. A given override is expected to lose
    // its trailing slash, as the next line checks.
    assertEquals(System.getProperty("server_url", "http://127.0.0.1:8780"), UrlBuilder.getBaseUrl(activity, ""));
    assertEquals("http://other:1", UrlBuilder.getBaseUrl(activity, "http://other:1/"));
    assertEquals("&loginstr=", UrlBuilder.getCommonParams(activity));
    // The login string is expected form-encoded, so "a b" becomes "&loginstr=a+b".
    UrlBuilder.loginString = "a b";
    assertEquals("&loginstr=a+b", UrlBuilder.getCommonParams(activity));
    UrlBuilder.loginString = "";
  }

  @Test
  public void statusIsReadFromTheReply() throws Exception
  {
    // A reply carries its status in a StatusInfo object holding success and message, plus optional
    // noRetry and a list of actions.
    AgentResult ok = new AgentResult(new JSONObject("{\"StatusInfo\":{\"success\":true,\"message\":\"\"}}"));
    assertTrue(new ActionInfo(ok.getObject("StatusInfo")).success);
    AgentResult failed = new AgentResult(new JSONObject("{\"StatusInfo\":{\"success\":false,\"message\":\"No\","
        + "\"noRetry\":true,\"actions\":[{\"actionType\":7,\"name\":\"Go\",\"zid\":3}]}}"));
    ActionInfo status = new ActionInfo(failed.getObject("StatusInfo"));
    assertFalse(status.success);
    assertEquals("No", status.message);
    assertTrue(status.noRetry);
    assertEquals(7, status.actions.get(0).actionType);
    assertEquals(3, status.actions.get(0).zid);
    // Asking for an absent key must not throw, and it must give an ActionInfo that reports
    // failure.
    assertFalse(new ActionInfo(ok.getObject("Missing")).success);
  }

  @Test
  public void pageLinksAreParsed()
  {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    // The text after "action:" becomes the index "2". An "actionitems:" prefix gives ACTIONGROUP,
    // and a plain http link is flagged isOriginalUrl.
    UrlAction action = ApiClient.parseUrl(activity, "action:2");
    assertEquals(ActionType.ACTION, action.type);
    assertEquals("2", action.index);
    assertEquals(ActionType.ACTIONGROUP, ApiClient.parseUrl(activity, "actionitems:1").type);
    assertTrue(ApiClient.parseUrl(activity, "http://x/y").isOriginalUrl);
  }

  @Test
  public void anActionOpensItsPage()
  {
    // setup() takes the activity through create, start and resume before dispatch starts another
    // screen from it.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ActionItem item = new ActionItem();
    // The test expects this action type to open BaseActivity, with the item passed under the
    // ActionItem extra.
    item.actionType = 999999;
    item.name = "Page";
    ActionDispatcher.dispatch(activity, item, null);
    Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("Page", ((ActionItem) started.getSerializableExtra("ActionItem")).name);
  }

  @Test
  public void theServerAnswersTheConfiguration() throws Exception
  {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    // With the default base and an empty login, the address becomes base + "/app/Config." +
    // extension + "?&loginstr=".
    TestServer.start();
    AgentResult result = HttpClient.request(activity,
        UrlBuilder.getBaseUrl(activity, "") + "/app/Config." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity), 0, true, false);
    assertTrue(new ActionInfo(result.getObject("StatusInfo")).success);
    // homeItems must be an array that ActionItem.list can turn into at least one item.
    assertTrue(ActionItem.list(result.json.getJSONArray("homeItems")).size() > 0);
  }
}

package cn.zhui.client3679244;

import org.json.JSONObject;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** The bridge the HTML-mode page calls as "zhuievent": it runs app actions. */
public class JavascriptInterface
{
  private final HtmlModeActivity activity;

  public JavascriptInterface(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  /** Runs the action given as ActionItem JSON, e.g. {"actionType":500,"sourceId":"1"}. */
  @android.webkit.JavascriptInterface
  public void runAction(String json)
  {
    try
    {
      final ActionItem item = new ActionItem(new JSONObject(json));
      activity.handler.post(new Runnable()
      {
        public void run()
        {
          ActionDispatcher.dispatch(activity, item, null);
        }
      });
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

/*
 * Shows one list of up to 100 rows, fetched once (page 1) from ApiClient.loadList on a worker
 * thread started by the constructor. The result is posted to the handler, where show builds a
 * CListAdapter over the rows, or over an empty list if the load failed. An empty list hides the
 * ListView and shows a centred hint instead. The hint is the generic failure string when the
 * request threw, the server's message when the status failed, or another string when the server
 * returned no rows.
 */
package cn.zhui.client3679244.view;

import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListAdapter;
import unnamed.ContentItem;
import unnamed.ContentListResult;

/** A list the user keeps (e.g. saved pages): rows can be removed; an empty list shows a hint. */
public class CListView extends FrameLayout
{
  private final Handler handler = new Handler();
  private final ListView contentLayout;
  private final FrameLayout emptyLayout;
  private CListAdapter listAdapter;

  public CListView(final BaseActivity activity, final ActionItem item)
  {
    super(activity);
    contentLayout = new ListView(activity);
    addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    emptyLayout = new FrameLayout(activity);
    TextView hint = new TextView(activity);
    // show finds the hint through this id, so the id must stay on the text view.
    hint.setId(R.id.combotv_hint_textview);
    emptyLayout.addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    // Hidden until show finds no rows; the list and the hint share the whole frame.
    emptyLayout.setVisibility(GONE);
    addView(emptyLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    activity.updateTitle(item.name, null);
    new Thread(new Runnable()
    {
      public void run()
      {
        ContentListResult r = null;
        try
        {
          // Page 1 with 100 as the size argument; nothing here asks for a later page.
          r = ApiClient.loadList(activity, item.requestUrl, item.server, 1, 100, item.actionParam);
        }
        catch (Exception e)
        {
          ApiClient.logError("AppDebug", "list load", e);
        }
        final ContentListResult result = r;
        handler.post(new Runnable()
        {
          public void run()
          {
            // Runs show on the thread that built the view, because show changes views.
            show(activity, item, result);
          }
        });
      }
    }).start();
  }

  private void show(BaseActivity activity, ActionItem item, ContentListResult r)
  {
    // A failed load still gets an adapter, over an empty list, so after show the list view always
    // has one.
    ArrayList<ContentItem> rows = r != null && r.status.success ? r.contentItems : new ArrayList<ContentItem>();
    listAdapter = new CListAdapter(this, activity, item.requestUrl, rows);
    contentLayout.setAdapter(listAdapter);
    // Only the empty case changes visibility; with rows the list stays shown and the hint stays
    // gone.
    if (rows.isEmpty())
    {
      contentLayout.setVisibility(GONE);
      emptyLayout.setVisibility(VISIBLE);
      ((TextView) findViewById(R.id.combotv_hint_textview)).setText(r == null ? activity.getString(R.string.s_000f)
          : r.status.success ? activity.getString(R.string.s_00d1) : r.status.message);
    }
  }

  public static ListView getContentLayout(CListView v)
  {
    return v.contentLayout;
  }

  public static FrameLayout getEmptyLayout(CListView v)
  {
    return v.emptyLayout;
  }

  public static CListAdapter getListAdapter(CListView v)
  {
    return v.listAdapter;
  }

  public static Handler getHandler(CListView v)
  {
    return v.handler;
  }
}

/*
 * Shows the options rows. fillList builds them in a fixed order, each with a numeric code that
 * does not follow the display order, and sets them on listView through OptionListAdapter; listView
 * must be assigned before fillList runs. The HideAccount extra, stored as useShiftedIcons, drops
 * the manage-account row, which leaves six rows instead of seven. The progress dialog is created
 * on first request and reused afterwards.
 */
package cn.zhui.client3679244;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

/**
 * The options list: log in, manage account, register, settings, version check, log out (on the
 * server), exit. HideAccount leaves out the account row. Logging out finishes with 10099.
 */
public class OptionListActivity extends BaseActivity
{
  public ListView listView;
  public boolean useShiftedIcons;
  public boolean isFromUserInfo;
  public final Handler handler = new Handler(Looper.getMainLooper());
  private ProgressDialog progressDialog;

  public static ProgressDialog getProgressDialog(OptionListActivity a)
  {
    // Created once and reused on later calls, so every caller shows and dismisses the same dialog.
    if (a.progressDialog == null)
    {
      a.progressDialog = new ProgressDialog(a);
      a.progressDialog.setMessage(a.getString(R.string.s_0051));
    }
    return a.progressDialog;
  }

  public static void fillList(OptionListActivity a)
  {
    ArrayList<OptionItem> items = new ArrayList<OptionItem>();
    items.add(new OptionItem(a, a.getString(R.string.xx_login), 5));
    // With HideAccount set, this row is skipped and the rows after it move up by one.
    if (!a.useShiftedIcons)
      items.add(new OptionItem(a, a.getString(R.string.xx_manage_account), 1));
    items.add(new OptionItem(a, a.getString(R.string.s_0053), 6));
    items.add(new OptionItem(a, a.getString(R.string.acc_settings), 2));
    items.add(new OptionItem(a, a.getString(R.string.title_new_version), 3));
    items.add(new OptionItem(a, a.getString(R.string.acc_logout), 4));
    items.add(new OptionItem(a, a.getString(R.string.acc_exit), 7));
    a.listView.setAdapter(new OptionListAdapter(a, a, items));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
    useShiftedIcons = getIntent().getBooleanExtra("HideAccount", false);
    updateTitle(getString(R.string.acc_options), null);
    // The header view receives the activity; the rows appear only once fillList runs with listView
    // set.
    setPage(new OptionListHeaderView(this, this));
  }
}

/*
 * Builds the payment screen in code: a title, a list with one row per pay type from PayTypeList
 * (or "1,2" when that extra is absent or empty) and the action buttons. onCreate calls three
 * overridable hooks in order, createResultHandler, createAdapter and addButtons, so subclasses
 * such as PaylistActivity change the handler, row type and buttons without touching the layout.
 * Listener and handler classes elsewhere share this activity's state through the static accessors:
 * the pay response, the progress and download dialogs, the started flag and whether the UMS app is
 * present. A started payment sets payStarted, and the next onResume then asks whether paying is
 * done.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import unnamed.DismissListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayHandler;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;
import unnamed.UpdateDialogListener;

/**
 * Pays the orders just submitted (extras TIDs "1001,1002" and PayTypeList "1,3,5"): one row per pay type
 * with its logo; "I have paid" asks the server (WsOrderPayCheck); "pay later" leaves them unpaid. Types 3/4
 * (web pay) and 5 (UMS app) come back here and offer the check.
 */
public class WeShopPayActivity extends Activity
{
  /**
   * Filled by createAdapter before the adapter is built; the adapter then reads its rows from
   * here.
   */
  public ArrayList payItems = new ArrayList();
  /**
   * Download progress and target folder for the pay app package, read and written by the download
   * code outside this file; savePath is the cache directory.
   */
  public int downloadedSize;
  public int fileSize;
  public String savePath;
  private PayResponse payResponse;
  private Handler payResultHandler;
  private PayHandler payHandler;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private ProgressDialog progressDialog, downloadDialog;
  private boolean payStarted, umsPayInstalled;
  private String tids;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    savePath = getCacheDir().getPath();
    // Called before the list is built, so a subclass override already sees any fields it set
    // before calling super.onCreate.
    payResultHandler = createResultHandler();
    payHandler = new PayHandler(this, Looper.getMainLooper());
    tids = getIntent().getStringExtra("TIDs");
    // Absent order ids become "", which getOrderId turns into 0.
    if (tids == null)
      tids = "";
    String types = getIntent().getStringExtra("PayTypeList");
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setText(R.string.pay_title);
    title.setPadding(16, 16, 16, 16);
    root.addView(title);
    ListView list = new ListView(this);
    // Each comma-separated entry becomes one row, e.g. "1,3,5" gives three; entries are trimmed
    // before parsing, and an entry that is not a number makes Integer.parseInt throw.
    list.setAdapter(createAdapter((types == null || types.length() == 0 ? "1,2" : types).split(",")));
    // Zero height with weight 1 gives the list all the space left over by the title and the
    // buttons.
    root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
    addButtons(root);
    setContentView(root);
  }

  protected Handler createResultHandler()
  {
    return new PayResultHandler2(this);
  }

  protected BaseAdapter createAdapter(String[] types)
  {
    for (String t : types)
      payItems.add(new PayItem(this, typeLabel(t), Integer.parseInt(t.trim())));
    return new PayItemAdapter(this, this);
  }

  /** The name of pay type t (string pay_type_t). */
  protected String typeLabel(String t)
  {
    int id = getResources().getIdentifier("pay_type_" + t.trim(), "string", getPackageName());
    // getIdentifier returns 0 when no such string exists, so the raw type is shown, e.g. "7" for a
    // type with no label.
    return id == 0 ? t : getString(id);
  }

  protected void addButtons(LinearLayout root)
  {
    Button paid = new Button(this);
    paid.setText(R.string.pay_check);
    paid.setOnClickListener(new android.view.View.OnClickListener()
    {
      public void onClick(android.view.View v)
      {
        // The result code comes from the ResultCode extra, 0 when absent.
        showCheckDialog(getResultCode(WeShopPayActivity.this));
      }
    });
    root.addView(paid);
    Button later = new Button(this);
    later.setText(R.string.pay_later);
    later.setOnClickListener(new PayConfirmClickListener(this));
    root.addView(later);
  }

  /** Asks whether paying is done; yes asks the server. */
  public void showCheckDialog(int resultCode)
  {
    new AlertDialog.Builder(this).setTitle(R.string.s_0028).setMessage(R.string.pay_check_question)
        .setPositiveButton(R.string.pay_check, new PayCheckDialogListener(this, resultCode))
        .setNegativeButton(R.string.s_0026, new DismissListener(this)).show();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (payStarted)
    {
      // Cleared first so the question comes once per started payment, not on every later resume.
      payStarted = false;
      showCheckDialog(getResultCode(this));
    }
  }

  /** Back from the UMS app (request 0) or another pay app: the server says whether it is paid. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Every request code but 60234 leads to the server check.
    if (requestCode != 60234)
      showCheckDialog(getResultCode(this));
  }

  public void dismissProgressDialog()
  {
    // Null until setProgressDialog is called; dismissing only a shown dialog keeps repeated calls
    // harmless.
    if (progressDialog != null && progressDialog.isShowing())
      progressDialog.dismiss();
  }

  public void onPayResultReceived()
  {
    dismissProgressDialog();
  }

  /** The UMS pay app is missing: offer to download it. */
  public void showInstallDialog()
  {
    new AlertDialog.Builder(this).setTitle(R.string.s_0028).setMessage(R.string.pay_ums_missing)
        .setPositiveButton(R.string.s_0105, new UpdateDialogListener(this)).setNegativeButton(R.string.s_0026, new DismissListener(this))
        .show();
  }

  public static PayResponse getPayResponse(WeShopPayActivity a)
  {
    return a.payResponse;
  }

  public static void setPayResponse(WeShopPayActivity a, PayResponse r)
  {
    a.payResponse = r;
  }

  public static Handler getPayResultHandler(WeShopPayActivity a)
  {
    return a.payResultHandler;
  }

  public static Handler getHandler(WeShopPayActivity a)
  {
    return a.handler;
  }

  public static void setProgressDialog(WeShopPayActivity a, ProgressDialog d)
  {
    a.progressDialog = d;
  }

  public static void setPayStarted(WeShopPayActivity a, boolean started)
  {
    a.payStarted = started;
  }

  public static int getResultCode(WeShopPayActivity a)
  {
    return a.getIntent().getIntExtra("ResultCode", 0);
  }

  public static String getToUid(WeShopPayActivity a)
  {
    return a.getIntent().getStringExtra("toUID");
  }

  /** The first order's id. */
  public static long getOrderId(WeShopPayActivity a)
  {
    try
    {
      // Only the first id counts: "1001,1002" gives 1001; an empty list splits to one empty
      // string, fails to parse and gives 0, as does an id beyond the long range.
      return Long.parseLong(a.tids.split(",")[0].trim());
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  public static String getOrderIds(WeShopPayActivity a)
  {
    return a.tids;
  }

  public static boolean isUmsPayInstalled(WeShopPayActivity a)
  {
    return a.umsPayInstalled;
  }

  public static void setUmsPayInstalled(WeShopPayActivity a, boolean installed)
  {
    a.umsPayInstalled = installed;
  }

  public static boolean checkAppInstalled(WeShopPayActivity a, Context context, String packageName)
  {
    try
    {
      // Throws for a package that is not installed, which the catch turns into false.
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  public static ProgressDialog getDownloadDialog(WeShopPayActivity a)
  {
    return a.downloadDialog;
  }

  public static void setDownloadDialog(WeShopPayActivity a, ProgressDialog d)
  {
    a.downloadDialog = d;
  }

  public static void sendDownloadMessage(WeShopPayActivity a, int what)
  {
    a.payHandler.sendEmptyMessage(what);
  }

  /** Shows why the download failed in its dialog (PayHandler's what -1). */
  public static void sendDownloadError(WeShopPayActivity a, String error)
  {
    Message m = a.payHandler.obtainMessage(-1);
    // PayHandler reads the reason back under the key "error".
    m.getData().putString("error", error);
    a.payHandler.sendMessage(m);
  }

  /** Hands the downloaded package to the system installer. */
  public static void installApk(WeShopPayActivity a, String path)
  {
    Intent install = new Intent(Intent.ACTION_VIEW);
    install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
    // The installer runs as its own task; a failure to start it is logged rather than thrown.
    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try
    {
      a.startActivity(install);
    }
    catch (RuntimeException e)
    {
      unnamed.ApiClient.logError("WeShopPayActivity", "no installer", e);
    }
  }
}

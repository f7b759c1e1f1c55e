/*
 * Builds the dispute screen in code: a back button, a message field and a submit button, each
 * button driven by a listener class from outside this file. Those listeners reach the private
 * progress dialog, order query and message field only through the static accessors at the end, so
 * all three must be set in onCreate before any click.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ArgueBackClickListener;
import unnamed.ArgueSubmitClickListener;

/** Dispute an order: a message to the shop; sent, the screen closes with 60235. */
public class WeShopArgueActivity extends Activity
{
  private ProgressDialog progressDialog;
  private EditText messageInput;
  private final OrderInfo orderInfo = new OrderInfo();

  /** The order disputed, as the query that names it. */
  public static class OrderInfo
  {
    /**
     * Starts empty so a screen opened without an item still has a usable query.
     */
    public String queryParams = "";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    String param = item == null ? "" : item.actionParam;
    // A leading ampersand is dropped, e.g. "&TID=12" becomes "TID=12"; without an item the query
    // stays "".
    orderInfo.queryParams = param.startsWith("&") ? param.substring(1) : param;
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    Button back = new Button(this);
    back.setText(R.string.weshop_back);
    back.setOnClickListener(new ArgueBackClickListener(this));
    root.addView(back);
    messageInput = new EditText(this);
    messageInput.setHint(R.string.weshop_argue_hint);
    root.addView(messageInput);
    Button submit = new Button(this);
    submit.setText(R.string.weshop_submit);
    submit.setOnClickListener(new ArgueSubmitClickListener(this));
    root.addView(submit);
    setContentView(root);
    // Created here but only shown and dismissed by the listeners, with the loading text already
    // set.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.loading));
  }

  public static ProgressDialog getProgressDialog(WeShopArgueActivity a) { return a.progressDialog; }
  public static OrderInfo getOrderInfo(WeShopArgueActivity a) { return a.orderInfo; }
  public static EditText getMessageInput(WeShopArgueActivity a) { return a.messageInput; }
}

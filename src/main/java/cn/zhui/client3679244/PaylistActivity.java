package cn.zhui.client3679244;

import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

/**
 * The generic pay list (extra ActionItem: what to pay for; PayTypeList, default "1,2"): choosing a type asks
 * /pay/PayGet for its pay data; success ends with the action's uiControl as result code.
 */
public class PaylistActivity extends WeShopPayActivity
{
  public ActionItem actionItem;
  /** What is paid for: the action whose ids PayGet takes. */
  public ActionItem orderId;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    if (actionItem == null)
      actionItem = new ActionItem();
    orderId = actionItem;
    super.onCreate(savedInstanceState);
  }

  @Override
  protected Handler createResultHandler()
  {
    return new PayResultHandler(this);
  }

  @Override
  protected BaseAdapter createAdapter(String[] types)
  {
    for (String t : types)
      payItems.add(new PaylistItem(this, typeLabel(t), Integer.parseInt(t.trim())));
    return new PaylistAdapter(this, this);
  }

  @Override
  protected void addButtons(LinearLayout root)
  {
  }
}

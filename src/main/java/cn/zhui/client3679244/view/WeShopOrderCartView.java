/*
 * Builds the checkout page and keeps its running totals, inheriting from ShopFormPage the
 * activity, handler, loading dialog and the text, button and alert helpers. The constructor lays
 * out an address block, the goods list, a column of notes, the total and a disabled submit button.
 * It then loads the cart on a background thread and posts show to the main thread. show fills rows
 * with each shop's goods followed by a summary row, builds each group's freight and promotion
 * lines, collects its discounts and adds a note field per shop. refreshTotal recomputes the total
 * from rows, the selected discounts and freight, while the submit parameters are built by
 * appending after clearSubmitParams.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.CartAddressClickListener;
import unnamed.CartSellerNote;
import unnamed.CartDialogDismissListener;
import unnamed.CartItem;
import unnamed.CartItemClickListener;
import unnamed.CartItemInfo;
import unnamed.CartReceiverResultListener;
import unnamed.CartSubmitClickListener;
import unnamed.CouponData;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartData;
import unnamed.OrderCartDiscountAdapter;
import unnamed.ReceiverInfo;

/**
 * Checkout of the cart (action 230, Buy; its actionParam may add a SKU first): goods rows and one summary row
 * per shop, the receiver address with freight for its city, a coupon or discount per shop, a note to each
 * seller, the total (goods - coupons + discount, the discount holding freight less spend-and-save amounts)
 * and submit.
 */
public class WeShopOrderCartView extends ShopFormPage
{
  /** Per shop group: the note to its seller. */
  public ArrayList comments = new ArrayList();
  /** Every group's CouponData; the selected ones are sent. */
  public ArrayList coupons = new ArrayList();
  /** Per group: CartItemInfo lines, [0] the freight line (quantity = shop id), then its promotions. */
  public ArrayList groupItems = new ArrayList();
  /** Per group: its CouponData choices. */
  public ArrayList groupDiscounts = new ArrayList();
  /**
   * show sets no title on summary rows, and the sums count only rows whose title is non-null.
   */
  private final ArrayList<CartItem> rows = new ArrayList<CartItem>();
  /**
   * Null until show runs; while it is null, getCurrencySymbol returns "".
   */
  private OrderCartData cart;
  private final OrderCartAdapter adapter;
  private final TextView addressText, phoneText, addressHint, totalView;
  private final LinearLayout notes;
  private final Button submit;
  private long receiverId;
  /**
   * selectedCoupon is -1 until setSelectedPosition stores a coupon id.
   */
  private int addressId, selectedCoupon = -1;
  /**
   * The sum of fees passed to addFreightFee; setAddressId resets it to 0.
   */
  private double freight;
  /**
   * Grown by the append methods and emptied by clearSubmitParams.
   */
  private String commentParams = "", couponParams = "";

  public WeShopOrderCartView(final BaseActivity activity)
  {
    super(activity);
    LinearLayout address = new LinearLayout(activity);
    address.setOrientation(VERTICAL);
    addView(address);
    addressHint = text(activity.getString(R.string.address_none));
    addressText = text("");
    phoneText = text("");
    // text() has already added each view to the page. A view with a parent can't be added
    // elsewhere, so each one is removed before it goes into the address block.
    for (TextView view : new TextView[] { addressHint, addressText, phoneText })
    {
      removeView(view);
      address.addView(view);
    }
    address.setOnClickListener(new CartAddressClickListener(this));
    ListView list = new ListView(activity);
    list.setItemsCanFocus(true);
    // Height 0 with weight 1 lets the list take the space left after the other views.
    addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    adapter = new OrderCartAdapter(this, rows, activity);
    list.setAdapter(adapter);
    notes = new LinearLayout(activity);
    notes.setOrientation(VERTICAL);
    addView(notes);
    totalView = text("");
    submit = button(R.string.cart_submit, new CartSubmitClickListener(this));
    // Stays disabled until show has filled the cart.
    submit.setEnabled(false);
    final CartReceiverResultListener apply = new CartReceiverResultListener(this);
    activity.activityResultListener = new ActivityResultListener()
    {
      public void onActivityResult(int requestCode, int resultCode, Intent data)
      {
        // The inner listener runs first. Then a receiver from request 60234 with result 10002 or
        // 10003 is also copied into cart and marks it as having an address.
        apply.onActivityResult(requestCode, resultCode, data);
        // cart is null before show runs, so results that arrive earlier reach only the inner
        // listener.
        if (cart != null && requestCode == 60234 && (resultCode == 10002 || resultCode == 10003) && data != null
            && data.getSerializableExtra("ReceiverInfo") != null)
        {
          cart.receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
          cart.hasDefaultAddress = true;
        }
      }
    };
    loadingDialog.show();
    new Thread()
    {
      public void run()
      {
        try
        {
          final OrderCartData data = ApiClient.loadCart(activity, activity.actionItem.actionParam);
          handler.post(new Runnable()
          {
            public void run()
            {
              // A failed status shows its message in place of the cart.
              if (data.status.success)
                show(data);
              else
                showMessage(WeShopOrderCartView.this, activity, data.status.message);
            }
          });
        }
        catch (Exception e)
        {
          ApiClient.logError("WeShopOrderCartView", "cart failed", e);
        }
        // Runs after both the try and the catch, so the dialog is dismissed whether the load
        // succeeded or threw.
        loadingDialog.dismiss();
      }
    }.start();
  }

  private void show(OrderCartData data)
  {
    cart = data;
    for (int i = 0; i < data.groups.size(); i++)
    {
      OrderCartData.Group group = data.groups.get(i);
      ArrayList<CartItemInfo> lines = new ArrayList<CartItemInfo>();
      CartItemInfo shipping = new CartItemInfo(this);
      shipping.name = activity.getString(R.string.s_01ba);
      shipping.description = activity.getString(R.string.cart_freight_pending);
      // Here quantity carries the shop id, not a count.
      shipping.quantity = group.shopId;
      lines.add(shipping);
      for (String promotion : group.promotions)
      {
        CartItemInfo line = new CartItemInfo(this);
        line.name = promotion;
        line.description = "";
        lines.add(line);
      }
      groupItems.add(lines);
      groupDiscounts.add(group.discounts);
      // coupons gets the same CouponData objects as groupDiscounts, so a selection made through
      // one list shows through the other.
      coupons.addAll(group.discounts);
      CartItem summary = new CartItem();
      summary.name = group.shopName;
      summary.groupIndex = i;
      summary.hasAction = true;
      double subtotal = 0;
      for (CartItem item : group.goods)
      {
        // The group index tagged on each row is what subtotal matches on. For example, 2 at 3.50
        // and 1 at 10 give the summary quantity 3 and the label currency + "17.00".
        item.groupIndex = i;
        rows.add(item);
        summary.quantity += item.quantity;
        subtotal += item.price * item.quantity;
      }
      summary.detail.label = data.currency + String.format("%.2f", subtotal);
      // The summary row follows its group's goods in rows.
      rows.add(summary);
      final CartSellerNote note = new CartSellerNote(this);
      note.shopId = group.shopId;
      comments.add(note);
      EditText noteEdit = new EditText(activity);
      noteEdit.setHint(activity.getString(R.string.cart_note_hint, group.shopName));
      noteEdit.addTextChangedListener(new TextWatcher()
      {
        public void afterTextChanged(Editable s)
        {
          // Each edit goes straight into the note object held in comments, so the text never needs
          // to be read back from the field.
          note.note = s.toString();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }
      });
      notes.addView(noteEdit);
    }
    if (data.actionItem != null)
    {
      // text() adds this view to the page, and its click listener is given this view.
      TextView edit = text(data.actionItem.name);
      edit.setOnClickListener(new CartItemClickListener(this));
    }
    adapter.notifyDataSetChanged();
    refreshTotal();
    // Submit is enabled only after the rows and total are in place.
    submit.setEnabled(true);
    if (data.receiver != null)
      activity.activityResultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", data.receiver));
    else
    {
      // Without a receiver, only the hint stays visible.
      addressText.setVisibility(GONE);
      phoneText.setVisibility(GONE);
    }
  }

  private void refreshTotal()
  {
    // For example, goods 100, coupons 10, freight 8 and a selected discount of 5 give 100 - 10 +
    // (8 - 5) = 93.00.
    totalView.setText(getCurrencySymbol(this) + String.format("%.2f", getGoodsTotal(this) - getCouponTotal(this) + getDiscountTotal(this)));
  }

  /** A goods row's count changed: the server's cart takes it, and the total follows. */
  public static void quantityChanged(WeShopOrderCartView v, final CartItem item)
  {
    // The total follows the new count at once. The server update then runs on its own thread, and
    // a failure there is only logged while the shown total stays.
    v.refreshTotal();
    final BaseActivity activity = v.activity;
    // The count is read once on the calling thread, so the update sends the value as it was at the
    // call.
    final int count = item.quantity;
    new Thread()
    {
      public void run()
      {
        try
        {
          ApiClient.updateCartCount(activity, item.skuId, count);
        }
        catch (Exception e)
        {
          ApiClient.logError("WeShopOrderCartView", "count not saved", e);
        }
      }
    }.start();
  }

  public static BaseActivity getActivity(WeShopOrderCartView v)
  {
    return v.activity;
  }

  public static Dialog getLoadingDialog(WeShopOrderCartView v)
  {
    return v.loadingDialog;
  }

  public static Handler getHandler(WeShopOrderCartView v)
  {
    return v.handler;
  }

  public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message)
  {
    v.alert(message, new CartDialogDismissListener(v));
  }

  public static OrderCartData getCartData(WeShopOrderCartView v)
  {
    return v.cart;
  }

  public static String getCartId(WeShopOrderCartView v)
  {
    return v.cart.cartId;
  }

  public static long getReceiverId(WeShopOrderCartView v)
  {
    return v.receiverId;
  }

  public static void setReceiverId(WeShopOrderCartView v, long id)
  {
    v.receiverId = id;
  }

  public static int getAddressId(WeShopOrderCartView v)
  {
    return v.addressId;
  }

  /** A new address: its freight replaces the old one's. */
  public static void setAddressId(WeShopOrderCartView v, int id)
  {
    v.addressId = id;
    // addFreightFee then adds the new address's fees to 0.
    v.freight = 0;
  }

  public static TextView getAddressText(WeShopOrderCartView v)
  {
    return v.addressText;
  }

  public static TextView getPhoneText(WeShopOrderCartView v)
  {
    return v.phoneText;
  }

  public static TextView getAddressHint(WeShopOrderCartView v)
  {
    return v.addressHint;
  }

  public static String getCurrencySymbol(WeShopOrderCartView v)
  {
    return v.cart == null ? "" : v.cart.currency;
  }

  public static double getGoodsTotal(WeShopOrderCartView v)
  {
    double sum = 0;
    for (CartItem item : v.rows)
      if (item.title != null)
        sum += item.price * item.quantity;
    // For example, titled rows of 2 at 3.50 and 1 at 10 sum to 17.0.
    return sum;
  }

  /** The selected coupons (type 3). */
  public static double getCouponTotal(WeShopOrderCartView v)
  {
    return v.selected(3);
  }

  /** Added after coupons: the freight, less the selected spend-and-save discounts (type 1) whose shop's goods reach the threshold. */
  public static double getDiscountTotal(WeShopOrderCartView v)
  {
    return v.freight - v.selected(1);
  }

  private double selected(int type)
  {
    double sum = 0;
    // Groups are walked by index so that type 1 can compare against that group's own subtotal.
    for (int i = 0; i < groupDiscounts.size(); i++)
      for (Object o : (List) groupDiscounts.get(i))
      {
        CouponData coupon = (CouponData) o;
        // A coupon counts only when it is selected, has the asked type and a non-empty amount; for
        // type 1, the group's goods must also reach discountInfo.amount. With threshold 100 and
        // amount 20, a subtotal of 100 counts but 99.99 does not. A non-numeric amount makes
        // parseDouble throw NumberFormatException.
        if (coupon.selected && coupon.type == type && coupon.amountInfo.amount.length() > 0
            && (type != 1 || subtotal(i) >= Double.parseDouble(coupon.discountInfo.amount)))
          sum += Double.parseDouble(coupon.amountInfo.amount);
      }
    return sum;
  }

  /** The goods total of shop group i. */
  private double subtotal(int group)
  {
    double sum = 0;
    // Matches goods rows on the groupIndex that show set on them.
    for (CartItem item : rows)
      if (item.title != null && item.groupIndex == group)
        sum += item.price * item.quantity;
    return sum;
  }

  public static void addFreightFee(WeShopOrderCartView v, double fee)
  {
    // This only adds to freight and doesn't redraw anything; the total shows it at the next
    // refreshTotal.
    v.freight += fee;
  }

  public static TextView getTotalView(WeShopOrderCartView v)
  {
    return v.totalView;
  }

  public static void setSelectedPosition(WeShopOrderCartView v, int couponId)
  {
    v.selectedCoupon = couponId;
  }

  /** The coupon chooser of one shop group: picking one selects it alone and updates the total. */
  public static void showDiscountChooser(final WeShopOrderCartView v, int groupIndex, List lines, final ArrayList discounts)
  {
    new AlertDialog.Builder(v.activity).setTitle(R.string.s_01ed)
        .setAdapter(new OrderCartDiscountAdapter(v, v.activity, discounts), new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            // With three choices and which = 1, the flags become false, true, false. Other groups'
            // coupons are in other lists and stay as they are.
            for (int i = 0; i < discounts.size(); i++)
              ((CouponData) discounts.get(i)).selected = i == which;
            // The adapter is refreshed and the total recomputed, so the new selection shows in
            // both.
            v.adapter.notifyDataSetChanged();
            v.refreshTotal();
          }
        }).setNegativeButton(R.string.s_0026, new CartDialogDismissListener(v)).show();
  }

  /** The group's lines (freight first, then promotions) into layout. */
  public void showPromotionList(List lines, LinearLayout layout)
  {
    // Cleared first, so a later call for another group replaces the lines rather than appending to
    // them.
    layout.removeAllViews();
    for (Object o : lines)
    {
      CartItemInfo line = (CartItemInfo) o;
      TextView view = new TextView(activity);
      // Promotion lines have an empty description, so each one shows as its name plus a trailing
      // space.
      view.setText(line.name + " " + line.description);
      layout.addView(view);
    }
  }

  public static void clearSubmitParams(WeShopOrderCartView v)
  {
    // The append methods only concatenate, so both strings must be emptied before a new set is
    // built.
    v.commentParams = "";
    v.couponParams = "";
  }

  public static void appendCommentParam(WeShopOrderCartView v, String param)
  {
    v.commentParams += param;
  }

  public static void appendCouponParam(WeShopOrderCartView v, String param)
  {
    v.couponParams += param;
  }

  public static String getCommentParams(WeShopOrderCartView v)
  {
    return v.commentParams;
  }

  public static String getCouponParams(WeShopOrderCartView v)
  {
    return v.couponParams;
  }

  public static OrderCartAdapter getCartAdapter(WeShopOrderCartView v)
  {
    return v.adapter;
  }
}

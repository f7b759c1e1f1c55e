/*
 * Shows the user's cart in a scrolling column, grouped by shop, and lets each item's count be
 * stepped up or down. Loading runs on a plain thread that calls ApiClient and hands the result to
 * the UI thread through the view's post. Every successful count change triggers a full reload, so
 * the rows are rebuilt from the server's copy rather than edited in place. Failures while loading
 * or changing a count are only logged.
 */
package cn.zhui.client3679244.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionDispatcher;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartItem;
import unnamed.OrderCartData;
import unnamed.WeShopCartItemHolder;

/** The cart (a home entry): goods by shop with price, count (+/-, within stock) and stock; checkout opens Buy (230). */
public class WeShopCartView extends ScrollView
{
  private final BaseActivity activity;
  private final LinearLayout rows;

  public WeShopCartView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    rows = new LinearLayout(activity);
    rows.setOrientation(LinearLayout.VERTICAL);
    addView(rows);
    // Starts fetching as soon as the view is built; the column stays empty until the first result
    // arrives.
    load();
  }

  private void load()
  {
    new Thread()
    {
      public void run()
      {
        try
        {
          final OrderCartData cart = ApiClient.loadCart(activity, activity.actionItem.actionParam);
          // Thread has no post of its own, so this is the enclosing view's post, which runs show
          // on the UI thread.
          post(new Runnable()
          {
            public void run()
            {
              show(cart);
            }
          });
        }
        catch (Exception e)
        {
          ApiClient.logError("WeShopCartView", "cart failed", e);
        }
      }
    }.start();
  }

  private TextView add(LinearLayout parent, String text)
  {
    TextView textView = new TextView(activity);
    textView.setText(text);
    textView.setPadding(8, 8, 8, 8);
    parent.addView(textView);
    return textView;
  }

  private void show(OrderCartData cart)
  {
    // Clears the old rows first, because show is reached again after every successful count
    // change.
    rows.removeAllViews();
    // A failed status shows the server's message, and a successful but empty cart shows the
    // empty-cart text; a failed status that still carries groups shows both the message and the
    // goods.
    if (!cart.status.success || cart.groups.isEmpty())
      add(rows, cart.status.success ? activity.getString(R.string.cart_empty) : cart.status.message);
    for (OrderCartData.Group group : cart.groups)
    {
      add(rows, group.shopName).setTextSize(16);
      for (final CartItem item : group.goods)
      {
        WeShopCartItemHolder holder = new WeShopCartItemHolder(this);
        LinearLayout row = holder.contentLayout = new LinearLayout(activity);
        row.setTag(holder);
        ImageView image = holder.avatarImage = new ImageView(activity);
        row.addView(image, new LinearLayout.LayoutParams(64, 64));
        activity.imageLoader.loadImage(activity, item.imageUrl, image, 64, 64, null, 0);
        // The price follows the currency string and is formatted to two decimals, so 12.5 shows as
        // 12.50.
        holder.productNameView = add(row, item.title + "  " + cart.currency + String.format("%.2f", item.price));
        // The minus button asks for quantity - 1; at quantity 1 that is 0, so step creates it
        // disabled.
        holder.decreaseButton = step(row, "-", item, item.quantity - 1);
        holder.amountView = add(row, String.valueOf(item.quantity));
        step(row, "+", item, item.quantity + 1);
        holder.stockAmountView = add(row, activity.getString(R.string.cart_stock, item.stock));
        rows.addView(row);
      }
    }
    // The checkout button appears only when there is at least one shop group.
    if (cart.groups.isEmpty())
      return;
    Button checkout = new Button(activity);
    checkout.setText(R.string.cart_checkout);
    checkout.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        ActionItem buy = new ActionItem();
        // The ActionItem built here carries only the type and the button's label as its name.
        buy.actionType = 230;
        buy.name = activity.getString(R.string.cart_checkout);
        ActionDispatcher.dispatch(activity, buy, null);
      }
    });
    rows.addView(checkout);
  }

  /** A +/- button (returned): asks the server for the new count, then shows the cart again (or why not). */
  private Button step(LinearLayout row, String label, final CartItem item, final int count)
  {
    Button button = new Button(activity);
    button.setText(label);
    // Counts below 1 are never sent; the button is disabled instead.
    button.setEnabled(count >= 1);
    button.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        new Thread()
        {
          public void run()
          {
            try
            {
              final ActionInfo status = ApiClient.updateCartCount(activity, item.skuId, count);
              post(new Runnable()
              {
                public void run()
                {
                  // On success the whole cart is fetched again instead of patching this row;
                  // otherwise the server's message is shown.
                  if (status.success)
                    load();
                  else
                    ActionDispatcher.showAlert(activity, status.message, status);
                }
              });
            }
            catch (Exception e)
            {
              ApiClient.logError("WeShopCartView", "count failed", e);
            }
          }
        }.start();
      }
    });
    row.addView(button);
    return button;
  }
}

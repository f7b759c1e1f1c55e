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
    TextView t = new TextView(activity);
    t.setText(text);
    t.setPadding(8, 8, 8, 8);
    parent.addView(t);
    return t;
  }

  private void show(OrderCartData cart)
  {
    rows.removeAllViews();
    if (!cart.status.success || cart.groups.isEmpty())
      add(rows, cart.status.success ? activity.getString(R.string.cart_empty) : cart.status.message);
    for (OrderCartData.Group g : cart.groups)
    {
      add(rows, g.shopName).setTextSize(16);
      for (final CartItem c : g.goods)
      {
        WeShopCartItemHolder holder = new WeShopCartItemHolder(this);
        LinearLayout row = holder.contentLayout = new LinearLayout(activity);
        row.setTag(holder);
        ImageView image = holder.avatarImage = new ImageView(activity);
        row.addView(image, new LinearLayout.LayoutParams(64, 64));
        activity.imageLoader.loadImage(activity, c.imageUrl, image, 64, 64, null, 0);
        holder.productNameView = add(row, c.title + "  " + cart.currency + String.format("%.2f", c.price));
        holder.decreaseButton = step(row, "-", c, c.quantity - 1);
        holder.amountView = add(row, String.valueOf(c.quantity));
        step(row, "+", c, c.quantity + 1);
        holder.stockAmountView = add(row, activity.getString(R.string.cart_stock, c.stock));
        rows.addView(row);
      }
    }
    if (cart.groups.isEmpty())
      return;
    Button checkout = new Button(activity);
    checkout.setText(R.string.cart_checkout);
    checkout.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        ActionItem buy = new ActionItem();
        buy.actionType = 230;
        buy.name = activity.getString(R.string.cart_checkout);
        ActionDispatcher.dispatch(activity, buy, null);
      }
    });
    rows.addView(checkout);
  }

  /** A +/- button (returned): asks the server for the new count, then shows the cart again (or why not). */
  private Button step(LinearLayout row, String label, final CartItem c, final int count)
  {
    Button b = new Button(activity);
    b.setText(label);
    b.setEnabled(count >= 1);
    b.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        new Thread()
        {
          public void run()
          {
            try
            {
              final ActionInfo status = ApiClient.updateCartCount(activity, c.skuId, count);
              post(new Runnable()
              {
                public void run()
                {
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
    row.addView(b);
    return b;
  }
}

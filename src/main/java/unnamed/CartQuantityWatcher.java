package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3679244.view.WeShopOrderCartView;

/** A goods row's count field: a new count above 0 goes into the row and the cart (server and total). */
final class CartQuantityWatcher implements TextWatcher
{
  private final OrderCartAdapter adapter;
  private final CartItem item;

  CartQuantityWatcher(OrderCartAdapter adapter, CartItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public void afterTextChanged(Editable s)
  {
    try
    {
      int count = Integer.parseInt(s.toString().trim());
      if (count > 0 && count != item.quantity)
      {
        item.quantity = count;
        WeShopOrderCartView.quantityChanged(adapter.view, item);
      }
    }
    catch (NumberFormatException e)
    {
      // an empty or partial entry keeps the last count
    }
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}

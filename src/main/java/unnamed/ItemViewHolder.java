package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A viewer menu row's views. */
final class ItemViewHolder
{
  ImageView icon;
  TextView title;

  ItemViewHolder(ItemListAdapter adapter)
  {
  }
}

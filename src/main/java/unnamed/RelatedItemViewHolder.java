package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one related-goods row. */
final class RelatedItemViewHolder
{
  ImageView image;
  TextView title;

  RelatedItemViewHolder(RelatedItemAdapter adapter, byte unused)
  {
  }
}

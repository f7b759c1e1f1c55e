/*
 * Holds the text and icon views of one option row; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** An option row's views. */
final class OptionItemHolder
{
  TextView text;
  ImageView icon;

  OptionItemHolder(OptionListAdapter adapter)
  {
  }
}

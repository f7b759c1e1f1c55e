package unnamed;

import android.widget.TextView;

/** The cached title of a region row. */
final class CityItemViewHolder
{
  TextView titleText;

  CityItemViewHolder(CityListAdapter adapter, byte unused)
  {
  }
}

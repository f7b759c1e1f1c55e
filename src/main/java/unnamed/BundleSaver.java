package unnamed;

import android.os.Bundle;

/** Saves a page's input into the activity's saved state. */
public interface BundleSaver
{
  void saveState(Bundle bundle);
}

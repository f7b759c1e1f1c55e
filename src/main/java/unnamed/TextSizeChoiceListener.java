/*
 * The dialog index selects a style resource id from STYLES, and that id, not the index, is
 * committed under "txtSize" before applyTextSize runs.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Keeps the chosen text size in prefs "htmlshow" and applies it to the page. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener
{
  /**
   * The index maps to a size in order: for example, which=2 stores TextAppearance_Large, and an
   * index above 2 would throw.
   */
  static final int[] STYLES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
      android.R.style.TextAppearance_Large };
  private final TextSizeMenuListener menu;

  public TextSizeChoiceListener(TextSizeMenuListener menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    menu.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", STYLES[which]).commit();
    menu.contentView.applyTextSize();
    dialog.dismiss();
  }
}

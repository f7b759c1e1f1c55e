/*
 * Captures the activity's decor view into an ARGB_8888 bitmap and writes it at full quality as a
 * PNG in the app's private files directory. It then toasts the saved path; any exception along the
 * way is logged and nothing is shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/** Side menu "Screenshot": hides the menu and saves the screen as a PNG in the app's files. */
final class MenuShotClickListener implements View.OnClickListener
{
  private MenuItemAdapter adapter;

  MenuShotClickListener(MenuItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    adapter.bar.toggle();
    View screen = adapter.activity.getWindow().getDecorView();
    try
    {
      // Math.max(1, …) keeps both sizes positive: a view not yet laid out reports 0, and
      // createBitmap does not accept a zero width or height.
      Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(bitmap));
      // The millisecond timestamp in the name, for example shot_123456.png, keeps files apart
      // unless two shots fall in the same millisecond.
      File file = new File(adapter.activity.getFilesDir(), "shot_" + System.currentTimeMillis() + ".png");
      FileOutputStream out = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
      Toast.makeText(adapter.activity, file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }
    catch (Exception e)
    {
      ApiClient.logError("MenuShot", "screenshot failed", e);
    }
  }
}

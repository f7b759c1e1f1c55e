/*
 * Background task that loads the hint icon from the first URL, either from a file cache in app
 * storage or by downloading and scaling it, and shows it in the given image view. A loaded icon
 * becomes clickable when the activity's click mode is 0, and the activity is marked as
 * icon-loaded. The shared icon latch is counted down after every run, loaded or not.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3679244.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Integer, Bitmap> {    

    final HtmlModeActivity activity;
    private Context context;
    ArrayList items;
    private ImageView imageView;

	@Override
	protected final Bitmap doInBackground(String... urls) {
		return loadIcon(urls);
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if(bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if(this.activity.iconState.clickMode == 0) {
				imageView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.setIconLoaded(this.activity, true);
		}
		HtmlModeActivity.getIconLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... urls) {
		Bitmap bitmap = null;

		try {
			String url = urls[0];
			// The name comes from a hash of the URL, so each URL maps to one cache file.
			String cacheName = "ZHUI_ICONCACHE_" + NetworkUtils.hash(url) + ".png";
			if(activity.getFileStreamPath(cacheName).exists()) {
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheName).getAbsolutePath());
			} else {
				// Scale the downloaded icon to 60% of the screen width and cache it
				Bitmap source = HttpClient.getBitmap(this.context, url);
				int iconHeight = source.getHeight();
				int iconWidth = source.getWidth();
				int windowWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
				int hintIconWidth = windowWidth * 60 / 100;
				// The height keeps the aspect ratio: a 200x100 icon on a 1080 px wide screen
				// becomes 648x324.
				int hintIconHeight = iconHeight * hintIconWidth / iconWidth;
				bitmap = Bitmap.createScaledBitmap(source, hintIconWidth, hintIconHeight, true);
				// An icon already of that size comes back as the same bitmap, which stays.
				if(bitmap != source) source.recycle();
				// Mode 0 is private storage; the PNG quality of 90 has no effect, because PNG is
				// lossless.
				FileOutputStream out = activity.openFileOutput(cacheName, 0);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				} finally {
					out.close();
				}
			}

		} catch(Exception e) {
            e.printStackTrace();
		}

		return bitmap;
	}

}

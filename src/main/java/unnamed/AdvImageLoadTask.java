/*
 * Loads the ad picture off the UI thread and then shows it on the UI thread. The picture comes
 * either from a PNG cached in app-private storage or from a download that is scaled and then
 * cached. A loaded bitmap marks the ad as loaded and, for type 0, makes the image clickable. With
 * or without a bitmap, the image latch is counted down so the waiting start-up thread resumes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3679244.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdvImageLoadTask extends AsyncTask
{

    final PhoneGap activity;
    private Context context;
    private ImageView imageView;
    /**
     * Action items shared with AdvClickListener, which dispatches only the first one.
     */
    ArrayList items;

    protected final Object doInBackground(Object params[])
    {
        return loadIcon((String[])params);
    }

    protected final void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            if(activity.advConfig.type == 0)
                imageView.setOnClickListener(new AdvClickListener(this));
            PhoneGap.setAdvLoaded(activity, true);
        }
        // Counted down even when loading failed, so a null bitmap never leaves start-up waiting
        // here.
        PhoneGap.getImageLatch().countDown();
    }

    public AdvImageLoadTask(PhoneGap gap, Context context, ImageView imageView, ArrayList items)
    {
        activity = gap;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    private Bitmap loadIcon(String urls[])
    {
        Bitmap bitmap = null;
        try
        {
            String url = urls[0];
            // The cache name depends only on the URL's hash, so the same URL reuses the file
            // written on its first download.
            String cacheName = "ZHUI_ICONCACHE_" + NetworkUtils.hash(url) + ".png";

            if(activity.getFileStreamPath(cacheName).exists())
            {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheName).getAbsolutePath());
            }
            else{
            	// scale the downloaded image to 60% of the screen width and cache it
            	Bitmap source = HttpClient.getBitmap(context, url);
            	int height = source.getHeight();
            	int width = source.getWidth();
            	int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
            	// Example: a 1080-pixel-wide screen gives 1080*60/100 = 648, and an 800x400 source
            	// then gets 400*648/800 = 324 rows, which keeps the aspect ratio.
            	int newWidth = screenWidth*60/100;
            	int newHeight = height*newWidth/width;
            	Bitmap scaled = Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
            	// A picture already of that size comes back as the same bitmap, which stays.
            	if(scaled != source) source.recycle();
            	FileOutputStream out = activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
            	scaled.compress(Bitmap.CompressFormat.PNG, 90, out);
            	out.close();
            	bitmap = scaled;
            }
        }
        catch(Exception e)
        {
            // Any failure, including a null download or a zero source width, ends here and returns
            // null, so onPostExecute does not set an image.
            e.printStackTrace();
        }
        return bitmap;
    }
}

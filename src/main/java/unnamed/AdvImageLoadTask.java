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
    ArrayList items;

    protected final Object doInBackground(Object aobj[])
    {
        return loadIcon((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            if(activity.advConfig.type == 0)
                imageView.setOnClickListener(new AdvClickListener(this));
            PhoneGap.setAdvLoaded(activity, true);
        }
        PhoneGap.getImageLatch().countDown();
    }

    public AdvImageLoadTask(PhoneGap phonegap, Context context1, ImageView imageview, ArrayList arraylist)
    {
        super();
        activity = phonegap;
        context = context1;
        imageView = imageview;
        items = arraylist;
    }

    private Bitmap loadIcon(String as[])
    {
        Object obj = null;
        try
        {
            String s = as[0];
            StringBuilder stringbuilder = (new StringBuilder()).append("ZHUI_ICONCACHE_");
            String s1 = NetworkUtils.hash(s);
            String s2 = (new StringBuilder()).append(stringbuilder.append(s1).toString()).append(".png").toString();

            if(activity.getFileStreamPath(s2).exists())
            {
                Bitmap bitmap2 = BitmapFactory.decodeFile(activity.getFileStreamPath(s2).getAbsolutePath());
                obj = bitmap2;
            }
            else{
            	// scale the downloaded image to 60% of the screen width and cache it
            	Bitmap bitmap3 = HttpClient.getBitmap(context, s);
            	int height = bitmap3.getHeight();
            	int width = bitmap3.getWidth();
            	int newWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
            	int newWidthO = newWidth*60/100;
            	int newHeight = height*newWidthO/width;
            	Bitmap bitmap4 = Bitmap.createScaledBitmap(bitmap3, newWidthO, newHeight, true);
            	// A picture already of that size comes back as the same bitmap, which stays.
            	if(bitmap4 != bitmap3) bitmap3.recycle();
            	FileOutputStream fileoutputstream = activity.openFileOutput(s2, 0);
            	bitmap4.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileoutputstream);
            	fileoutputstream.close();
            	obj = bitmap4;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return ((Bitmap) (obj));
    }
}

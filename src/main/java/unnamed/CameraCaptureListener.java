/*
 * Starts the system camera so a new photo is written to a fixed file under the app's external
 * files directory, as long as the album list has fewer than 10 entries. The target path is stored
 * on WeShopAlbumView before launch, so the code handling request code 50001 can find the file.
 * When external storage is not mounted, a dialog shows the storage state. When the list is full,
 * the warning animation plays instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3679244.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener implements View.OnClickListener
{
    private AlbumViewHolder host;

    CameraCaptureListener(AlbumViewHolder holder)
    {
        this.host = holder;
    }

    @Override
    public final void onClick(View view)
    {
        // With 10 or more entries nothing is captured and only the warning animation runs.
        if (WeShopAlbumView.getAlbumData(this.host.albumView).size() < 10)
        {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED))
            {
                // The path is the same on every capture, so each new shot replaces the file from
                // the last one.
                WeShopAlbumView.setCameraPath(this.host.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.host.albumView).getPackageName() + "/files/" + "camera.jpg");
                File file = new File(WeShopAlbumView.getCameraPath(this.host.albumView));
                try
                {
                    if (!file.exists())
                    {
                        // Parent directories are made first because createNewFile fails without
                        // them; an IOException is only logged and the camera is still launched
                        // with this path.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                }
                catch (IOException e)
                {
                    ApiClient.logError("ZhuiDebug", "Could not create file.", e);
                }
                ApiClient.log("ZhuiDebug", WeShopAlbumView.getCameraPath(this.host.albumView));
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The output extra tells the camera app where to write the full-size image.
                intent.putExtra("output", uri);
                WeShopAlbumView.getActivity(this.host.albumView).startActivityForResult(intent, 50001);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(WeShopAlbumView.getActivity(this.host.albumView));
            // The storage state is appended to a resource message, so the dialog shows why capture
            // is unavailable.
            builder.setMessage(WeShopAlbumView.getActivity(this.host.albumView).getString(2131165372) + state);
            builder.setCancelable(true);
            builder.create().show();
            return;
        }
        WeShopAlbumView.getWarningView(this.host.albumView).startAnimation(WeShopAlbumView.getWarningAnimation(this.host.albumView));
    }
}

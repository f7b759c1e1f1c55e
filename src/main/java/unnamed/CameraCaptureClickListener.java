/*
 * Launches the camera to save a photo into a fixed camera.jpg file in the app's directory on
 * external storage. It starts the camera for a result with request code 1 on the view's activity.
 * When external storage is not mounted, it shows a cancelable alert whose message ends with the
 * reported storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3679244.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public CameraCaptureClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    String state = Environment.getExternalStorageState();
    if (state.equals(Environment.MEDIA_MOUNTED))
    {
      // For example: external root + "/Android/data/" + package name + "/files/camera.jpg". Every
      // capture targets this same file.
      String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/camera.jpg";
      File file = new File(path);
      try
      {
        if (!file.exists())
        {
          // Missing parent directories and an empty file are created first. If that fails, the
          // error is only logged and the camera is still launched.
          file.getParentFile().mkdirs();
          file.createNewFile();
        }
      }
      catch (IOException e)
      {
        ApiClient.logError("AppDebug", "Could not create file.", e);
      }
      ApiClient.log("AppDebug", path);
      Uri uri = Uri.fromFile(file);
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      ActionView.getActivity(this.view).startActivityForResult(intent, 1);
    }
    else
    {
      new AlertDialog.Builder(ActionView.getActivity(this.view)).setMessage(ActionView.getActivity(this.view).getString(2131165372) + state).setCancelable(true).create().show();
    }
  }
}

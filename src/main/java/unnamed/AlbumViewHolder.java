/*
 * Keeps the album view and, when constructed, sets a CameraCaptureListener built from this holder
 * on the camera button.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopAlbumView;

/** The photo picker's camera button. */
public final class AlbumViewHolder
{
  final WeShopAlbumView albumView;

  public AlbumViewHolder(WeShopAlbumView albumView, View cameraButton)
  {
    this.albumView = albumView;
    cameraButton.setOnClickListener(new CameraCaptureListener(this));
  }
}

/*
 * Shows an album as a vertical, scrolling column of pictures inside the page host that
 * BaseActivity builds. If the intent carries a string array, those pictures are shown at once.
 * Otherwise a background thread asks the server for the album of the action's source id and passes
 * the reply back to the UI thread before any view is touched. Each picture gets its own ImageView
 * in the column, and the shared image loader fills it at screen width.
 */
package cn.zhui.client3679244;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.MediaReply;

/**
 * The picture album: the pictures of extra "piclist" (URLs or server paths) one under another; an
 * action without that list loads its album from the server by its source id.
 */
public class AlbumActivity extends BaseActivity
{
  LinearLayout pictures;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ScrollView scroll = new ScrollView(this);
    pictures = new LinearLayout(this);
    pictures.setOrientation(LinearLayout.VERTICAL);
    scroll.addView(pictures);
    // setPage clears the container first, so this column replaces any page the base onCreate
    // picked while super.onCreate ran.
    setPage(scroll);
    // The base onCreate already set the title from the action's name, so the generic album title
    // is used only when that name is empty.
    if (actionItem.name.length() == 0)
      updateTitle(getString(R.string.media_album), null);
    String[] list = getIntent().getStringArrayExtra("piclist");
    if (list != null)
      show(list);
    else
      new Thread(new Runnable()
      {
        public void run()
        {
          MediaReply reply;
          try
          {
            reply = ApiClient.loadMedia(AlbumActivity.this, "/media/Album", actionItem.sourceId);
          }
          catch (Exception e)
          {
            // Any failure, from the network or the reply, becomes null, and the UI step turns null
            // into the network-error alert.
            reply = null;
          }
          final MediaReply r = reply;
          runOnUiThread(new Runnable()
          {
            public void run()
            {
              // On a failed status the server's own message and status go to the alert; a null
              // reply gives the generic network-error text and no status.
              if (r != null && r.status.success)
              {
                updateTitle(r.title, null);
                show(r.pictures.toArray(new String[0]));
              }
              else
                ActionDispatcher.showAlert(AlbumActivity.this, r == null ? getString(R.string.network_error)
                    : r.status.message, r == null ? null : r.status);
            }
          });
        }
      }).start();
  }

  void show(String[] urls)
  {
    for (String url : urls)
    {
      ImageView image = new ImageView(this);
      image.setAdjustViewBounds(true);
      image.setPadding(0, 0, 0, 8);
      // The view fills the width and wraps its height, and setAdjustViewBounds lets that height
      // follow the picture's aspect ratio.
      pictures.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      // Each entry, whether a URL or a server path, goes through ApiClient.getImageUrl with the
      // screen width; defaultImage is also passed to the loader.
      imageLoader.loadImage(this, ApiClient.getImageUrl(this, url, screenWidth, 0), image, defaultImage, screenWidth, 0,
          null, 0);
    }
  }
}

/*
 * Shows one image in a dialog-style activity, loaded from the server path built from the
 * "SourceID" extra, with a hint line beneath it. A tap on the image goes to
 * OpenViewerClickListener, which receives this activity.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/** A field's image in a dialog; a tap opens it in the full viewer. */
public class ImageViewDialogActivity extends Activity
{
  private String sourceId;
  ImageView image;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The id is kept in a field so outside helpers can read it through getSourceId.
    sourceId = getIntent().getStringExtra("SourceID");
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    image = new ImageView(this);
    // Keeps the image's aspect ratio while it fills the width.
    image.setAdjustViewBounds(true);
    image.setOnClickListener(new OpenViewerClickListener(this));
    root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    TextView hint = new TextView(this);
    hint.setText(R.string.form_open_viewer);
    root.addView(hint);
    setContentView(root);
    // The server path is built from the id: "abc" gives "/img/abc.png", which getImageUrl turns
    // into the request URL.
    new ImageLoader().loadImage(this, ApiClient.getImageUrl(this, "/img/" + sourceId + ".png", 0, 0), image, 0, 0,
        null, 0);
  }

  /**
   * Static access to the private source id for helpers.
   */
  public static String getSourceId(ImageViewDialogActivity a)
  {
    return a.sourceId;
  }
}

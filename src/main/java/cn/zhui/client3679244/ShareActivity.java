/*
 * Builds a share screen in code from the extras ActionItem, Title and ImageURL, then hands a
 * plain-text message to the system chooser. The message joins the title and a jump link whose
 * query carries the item's zid, action id and source id, resolved against the base URL for the
 * item's server.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.UrlBuilder;

/** Shares a page: shows its title and image and sends its title and link through the system. */
public class ShareActivity extends Activity
{
  TextView titleView;
  String text;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    // A missing item falls back to a fresh ActionItem, so the link is still built from its default
    // fields.
    if (item == null)
      item = new ActionItem();
    String title = getIntent().getStringExtra("Title");
    String image = getIntent().getStringExtra("ImageURL");
    // A null title becomes an empty first line, so the message is just a line break followed by
    // the link.
    text = (title == null ? "" : title) + "\n" + UrlBuilder.getBaseUrl(this, item.server) + "/Jump.aspx?ZID=" + item.zid
        + "&ActionID=" + item.actionId + "&SourceID=" + item.sourceId;
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setPadding(24, 24, 24, 24);
    // The picture row, full width and 300 px tall, appears only when an image URL was given.
    if (image != null && image.length() > 0)
    {
      ImageView picture = new ImageView(this);
      root.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
      new ImageLoader().loadImage(this, ApiClient.getImageUrl(this, image, 0, 0), picture, 0, 0, null, 0);
    }
    titleView = new TextView(this);
    titleView.setText(title);
    titleView.setTextSize(18);
    root.addView(titleView);
    Button send = new Button(this);
    send.setText(R.string.share_send);
    send.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getString(R.string.share_send)));
        // The share screen closes as soon as the chooser has been started, whether or not anything
        // is sent.
        finish();
      }
    });
    root.addView(send);
    setContentView(root);
  }
}

package unnamed;

import android.widget.Toast;

/** Tells the user a page inside the content page failed to load. */
public final class LoadErrorRunnable implements Runnable
{
  private final ContentWebViewClient client;
  private final String message;

  public LoadErrorRunnable(ContentWebViewClient client, String message)
  {
    this.client = client;
    this.message = message;
  }

  public final void run()
  {
    Toast.makeText(client.contentView.context, message, Toast.LENGTH_SHORT).show();
  }
}

package unnamed;

import android.widget.Toast;

/** Tells the user a page in the embedded web view failed to load. */
public final class ReceivedErrorTask implements Runnable
{
  private final InnerWebViewClient client;
  private final String message;

  public ReceivedErrorTask(InnerWebViewClient client, String message)
  {
    this.client = client;
    this.message = message;
  }

  public final void run()
  {
    Toast.makeText(client.webView.context, message, Toast.LENGTH_SHORT).show();
  }
}

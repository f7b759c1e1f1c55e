package unnamed;

/** Shows the progress dialog while a content page reloads. */
public final class LoadStartRunnable implements Runnable
{
  private final ContentWebViewClient client;

  public LoadStartRunnable(ContentWebViewClient client)
  {
    this.client = client;
  }

  public final void run()
  {
    client.contentView.CurrentPage = 1;
    client.contentView.progressDialog.show();
  }
}

package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Starts the stand-in app server once per test run and points the app at it. */
public class TestServer
{
  static StubServer server;

  public static synchronized String start()
  {
    if (server == null)
      server = StubServer.start(0);
    System.setProperty("server_url", server.base()); // again each time: a test may have pointed it elsewhere
    return server.base();
  }

  /**
   * The latest alert shown, leaving out the loading spinner (LoadingDialog is a ProgressDialog, an
   * AlertDialog too, and may show after the alert a test waits for), or null.
   */
  public static AlertDialog latestAlert()
  {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--)
      if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog))
        return (AlertDialog) shown.get(i);
    return null;
  }
}

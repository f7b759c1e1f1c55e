package unnamed;

import stub.StubServer;

/** Starts the stand-in app server once per test run and points the app at it. */
public class TestServer
{
  private static StubServer server;

  public static synchronized String start()
  {
    if (server == null)
    {
      server = StubServer.start(0);
      System.setProperty("server_url", server.base());
    }
    return server.base();
  }
}

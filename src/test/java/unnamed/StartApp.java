/*
 * A single test used as a launcher rather than a check: it asserts only through the config wait
 * and otherwise just prints and saves what the home screen shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client3679244.main;

/**
 * The start command (README "Start the app"): the stand-in server on 127.0.0.1:8780, then main
 * under Robolectric; prints the texts of the home screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp
{
  @Test
  public void start() throws Exception
  {
    // A fixed port, unlike TestServer's port 0, so the address is known in advance; server_url is
    // set before main is built.
    System.setProperty("server_url", stub.StubServer.start(8780).base());
    main m = Robolectric.buildActivity(main.class).setup().get();
    StartTest.waitFor(() -> m.config != null);
    // About one second of sleeps with the looper idled between them, giving icon downloads time to
    // land before the screenshot.
    for (int i = 0; i < 20; i++) // lets the icons arrive
    {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    View screen = m.getWindow().getDecorView();
    System.out.println("Home screen texts: " + StartTest.texts(screen));
    // The qualifiers give a 360 by 640 dp screen, and NATIVE graphics mode makes draw() render
    // real pixels into this bitmap.
    Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(shot));
    File file = new File("target/start-screen.png");
    try (FileOutputStream out = new FileOutputStream(file))
    {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }
}

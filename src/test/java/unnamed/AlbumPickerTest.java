package unnamed;

import static org.junit.Assert.*;
import static unnamed.ShopTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopAlbumView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AlbumPickerTest
{
  @Test
  public void pickRemoveCameraAndTheNinePhotoLimit() throws Exception
  {
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    for (int i = 0; i < 10; i++)
      new File(dir, "p" + i + ".jpg").createNewFile();
    ArrayList<String> selected = new ArrayList<String>();
    selected.add(new File(dir, "p0.jpg").getAbsolutePath());
    selected.add(new File(dir, "p1.jpg").getAbsolutePath());
    ActionItem item = action(200007, "");
    Intent intent = ActionDispatcher.pageIntent(host(), BaseActivity.class, item, null).putStringArrayListExtra("SelectedPics", selected);
    BaseActivity a = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    WeShopAlbumView v = (WeShopAlbumView) a.container.getChildAt(0);
    assertEquals("2/9", WeShopAlbumView.getImgNumView(v).getText().toString());

    WeShopAlbumView.getFullAdapter(v).getView(0, null, null).performClick();
    assertEquals("1/9", WeShopAlbumView.getImgNumView(v).getText().toString());
    assertFalse(WeShopAlbumView.getPickerState(v).checked.get(WeShopAlbumView.getPickerState(v).paths.indexOf(selected.get(0))));

    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    byText(v, "Camera").performClick();
    Intent camera = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
    Shadows.shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    assertEquals("2/9", WeShopAlbumView.getImgNumView(v).getText().toString());

    for (int i = 0; i < 10; i++)
      if (!WeShopAlbumView.getPickerState(v).checked.get(i))
        WeShopAlbumView.getGridAdapter(v).getView(i, null, (GridView) null).performClick();
    assertEquals("9/9", WeShopAlbumView.getImgNumView(v).getText().toString());
    assertNotNull(WeShopAlbumView.getWarningView(v).getAnimation());

    byText(v, "OK").performClick();
    assertEquals(9, Shadows.shadowOf(a).getResultIntent().getStringArrayListExtra("SelectedPics").size());
  }
}

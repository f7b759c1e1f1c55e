/*
 * Robolectric tests on the goods detail page check the loaded parts, the page each bar or row
 * starts, and the two failure dialogs. An unknown item gives a list dialog with Retry; an
 * unreachable server, reached by pointing the server_url property at a closed port, gives a button
 * dialog whose Retry loads the page once the URL is put back.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ShopTestSupport.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.ShareActivity;
import cn.zhui.client3679244.view.CommodityDetailPageView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CommodityDetailTest
{
  @Test
  public void goodsDetailShowsItsPartsAndEachBarActs()
  {
    BaseActivity a = open(action(1101, "&itemId=1"));
    final CommodityDetailPageView v = (CommodityDetailPageView) a.container.getChildAt(0);
    // Waits for both the page data and the related list's adapter, which arrive separately.
    waitFor(() -> CommodityDetailPageView.getPageData(v) != null && CommodityDetailPageView.getRelatedList(v).getAdapter() != null);
    String shown = texts(v);
    // Each fragment ends at a view boundary, "|", so a fragment cannot match across two views.
    for (String s : new String[] { "Dragon Well tea|", "¥20.00|¥39.00|", "Stock: 50|", "Mellow, chestnut-sweet", "Ships in 24 hours|",
        "Spring sale|10% off two tins|Until May|", "2 comments|", "Green Leaf Tea|" })
      assertTrue(s, shown.contains(s));
    // The market price is drawn struck through.
    assertTrue((CommodityDetailPageView.getMarketPriceText(v).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    assertEquals(4, CommodityDetailPageView.getRelatedList(v).getAdapter().getCount());
    assertTrue(title(a).contains("Dragon Well tea|"));
    CommodityDetailPageView.getNoticeBar(v).performClick();
    assertEquals(1102, started(a).actionType);
    CommodityDetailPageView.getPromotionBar(v).performClick();
    assertEquals(200010, started(a).actionType);
    CommodityDetailPageView.getReviewBar(v).performClick();
    assertEquals("&targetId=1&kind=1", started(a).actionParam);
    // Builds related row 0 with no parent and clicks it, which opens another detail page, type
    // 1101.
    CommodityDetailPageView.getRelatedList(v).getAdapter().getView(0, null, null).performClick();
    assertEquals(1101, started(a).actionType);
    CommodityDetailPageView.getShareButton(v).performClick();
    Intent share = next(a, ShareActivity.class);
    assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    assertEquals("Dragon Well tea", share.getStringExtra("Title"));
  }

  @Test
  public void aFailedLoadOffersRetryAndExit()
  {
    BaseActivity a = open(action(1101, "&itemId=999"));
    final AlertDialog d = alert(null);
    assertEquals("Goods not found", Shadows.shadowOf(d).getTitle().toString());
    // The list dialog offers two entries, Retry first.
    assertEquals(2, d.getListView().getAdapter().getCount());
    assertEquals("Retry", d.getListView().getAdapter().getItem(0).toString());
    Shadows.shadowOf(d).clickOnItem(0);
    // Passing d makes alert wait for a dialog other than d, so retrying must show a new one.
    AlertDialog again = alert(d);
    assertNotNull(again);
    assertEquals("Cancel", again.getListView().getAdapter().getItem(1).toString());
  }

  @Test
  public void aGoodsDetailThatCannotLoadOffersRetryAndExit()
  {
    // start returns the server's base URL, kept to restore the property later.
    String base = TestServer.start();
    android.app.Activity host = host();
    // Port 1 on the loopback address refuses connections, so the page's load fails.
    System.setProperty("server_url", "http://127.0.0.1:1");
    try
    {
      // The activity is built directly so the page reads the changed property when it loads.
      BaseActivity a = org.robolectric.Robolectric.buildActivity(BaseActivity.class,
          ActionDispatcher.pageIntent(host, BaseActivity.class, action(1101, "&itemId=1"), null)).setup().get();
      AlertDialog d = alert(null);
      assertEquals("Retry", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
      assertTrue(d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().length() > 0);
      // The URL is put back before Retry, so the retried load reaches the server.
      System.setProperty("server_url", base);
      d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      final CommodityDetailPageView v = (CommodityDetailPageView) a.container.getChildAt(0);
      waitFor(() -> texts(v).contains("Dragon Well tea|"));
      assertTrue(texts(v).contains("Dragon Well tea|"));
    }
    finally
    {
      // Restored even when an assertion fails, so later tests still reach the server.
      System.setProperty("server_url", base);
    }
  }
}

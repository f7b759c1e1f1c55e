/*
 * Robolectric tests of the shop home view, opened as action 200010 with shopId=1 through its
 * home-screen entry. The helpers send MotionEvents through the activity so its own touch handling
 * sees them. tap() first sets the shadow's current focus, and drag() sends a down event, an
 * optional move and an up event at a point inside the target view. The tests cover the
 * two-goods-per-row list, the search box widening and collapsing, paging by 20, category, tag and
 * keyword searches, a missing focus, goods without pictures, and the empty-search alert.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ShopTestSupport.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopShopHomeView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ShopHomeTest
{
  private static WeShopShopHomeView home(BaseActivity a)
  {
    return (WeShopShopHomeView) a.container.getChildAt(0);
  }

  /** A finger's tap at the middle of v's height, fx of its width across (Robolectric's getCurrentFocus: the window's). */
  private static void tap(BaseActivity a, View v, float fx)
  {
    // Robolectric's getCurrentFocus returns what the shadow holds, so it is set from the decor
    // view's focused view before the touch.
    Shadows.shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
    drag(a, v, fx, 0);
  }

  /** A finger put down on v, moved up by dy px (when not 0), then lifted. */
  private static void drag(BaseActivity a, View v, float fx, float dy)
  {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // x lies fx of the width from the view's left edge in window coordinates, and y at its
    // vertical middle. For example, fx 0.95 on a 400 px view at window x 0 gives x 380.
    float x = at[0] + v.getWidth() * fx, y = at[1] + v.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    // Subtracting dy moves the finger up, since window y grows downward. The up event then reuses
    // the shifted y.
    if (dy != 0)
      a.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, x, y -= dy, 0));
    a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    // Drains the looper so work posted by the touch handlers has run before the caller checks.
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void shopHomeShowsGoodsTwoToARowAndOpensOne()
  {
    ((android.app.ActivityThread) org.robolectric.RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
    BaseActivity a = open(action(200010, "&shopId=1"));
    final ListView list = WeShopShopHomeView.getListView(home(a));
    waitFor(() -> list.getChildCount() > 0);
    View row = list.getChildAt(0);
    // Each row holds two goods: row 0 shows item 1 on the left and item 2 on the right.
    assertEquals("Dragon Well tea", ((android.widget.TextView) row.findViewById(R.id.shopHomeListRowTitleLeft)).getText());
    assertEquals("Silver Needle tea", ((android.widget.TextView) row.findViewById(R.id.shopHomeListRowTitleRight)).getText());
    assertEquals("¥20.00", ((android.widget.TextView) row.findViewById(R.id.shopHomeListRowPriceLeft)).getText());
    // The tapped box widens; a touch anywhere on the page (beside the filters, on the list) collapses it empty.
    EditText box = WeShopShopHomeView.getSearchEdit(home(a));
    tap(a, box, 0.5f);
    // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: the box fills its row
    // once tapped and shrinks back after a touch elsewhere.
    assertEquals(-1, box.getLayoutParams().width);
    // 0.95 of the width lands beside the filters on the page's second child, outside the box.
    tap(a, home(a).getChildAt(1), 0.95f);
    assertEquals(-2, box.getLayoutParams().width);
    tap(a, box, 0.5f);
    // One tap on row 0's right item both collapses the box and opens goods detail 1101 for item 2.
    tap(a, row.findViewById(R.id.shopHomeListRowRight), 0.5f);
    assertEquals(-2, box.getLayoutParams().width);
    Intent next = next(a, BaseActivity.class);
    ActionItem item = (ActionItem) next.getSerializableExtra("ActionItem");
    assertEquals(1101, item.actionType);
    assertEquals("&itemId=2", item.actionParam);
  }

  @Test
  public void searchPagesByTwentyAndByCategoryTagAndKeyword()
  {
    BaseActivity a = open(action(200010, "&shopId=1"));
    final WeShopShopHomeView home = home(a);
    waitFor(() -> WeShopShopHomeView.getAdapter(home) != null);
    // 10 rows of two hold page 1's 20 items. Selecting row 9 loads page 2, whose 5 items make 25
    // items in 13 rows (the last holds one) and mark the last page.
    assertEquals(10, WeShopShopHomeView.getAdapter(home).getCount());
    final ListView list = WeShopShopHomeView.getListView(home);
    list.setSelection(9);
    waitFor(() -> WeShopShopHomeView.getAdapter(home).getCount() == 13);
    assertEquals(25, WeShopShopHomeView.getItems(home).size());
    assertTrue(WeShopShopHomeView.getListView(home).isLastPage);
    // The side menu's Refresh loads the search again from page 1.
    list.setSelection(0);
    a.findViewById(R.id.menu_button).performClick();
    StartTest.click(a.menuBar, "Refresh");
    waitFor(() -> WeShopShopHomeView.getAdapter(home).getCount() == 10);
    assertEquals(20, WeShopShopHomeView.getItems(home).size());
    assertFalse(WeShopShopHomeView.getListView(home).isLastPage);

    // Paging is reset to 0 before each direct search call.
    WeShopShopHomeView.setCurrentPage(home, 0);
    // Category 2 gives 3 goods, the first being Clay teapot. The tag "new" further down gives 6.
    home.search(2, "", "");
    waitFor(() -> WeShopShopHomeView.getItems(home).size() == 3);
    assertEquals("Clay teapot", WeShopShopHomeView.getItems(home).get(0).title);
    WeShopShopHomeView.setCurrentPage(home, 0);
    home.search(0, "new", "");
    waitFor(() -> WeShopShopHomeView.getItems(home).size() == 6);

    WeShopShopHomeView.getSearchEdit(home).performClick();
    Shadows.shadowOf(a).setCurrentFocus(WeShopShopHomeView.getSearchEdit(home));
    WeShopShopHomeView.getSearchEdit(home).setText("oolong");
    // 3 is EditorInfo.IME_ACTION_SEARCH, so this acts like the keyboard's search key with "oolong"
    // as the keyword.
    WeShopShopHomeView.getSearchEdit(home).onEditorAction(3);
    waitFor(() -> WeShopShopHomeView.getItems(home).size() == 1);
    assertEquals("Oolong tea", WeShopShopHomeView.getItems(home).get(0).title);
  }

  @Test
  public void aTouchWithNoFocusedViewAndGoodsWithoutPicturesDoNotCrash()
  {
    BaseActivity a = open(action(200010, "&shopId=1"));
    final WeShopShopHomeView home = home(a);
    final ListView list = WeShopShopHomeView.getListView(home);
    waitFor(() -> list.getChildCount() > 0);
    // With no focused view, a 200 px upward drag across the first row must neither crash nor widen
    // the box.
    Shadows.shadowOf(a).setCurrentFocus(null);
    drag(a, list.getChildAt(0), 0.5f, 200);
    assertEquals(-2, WeShopShopHomeView.getSearchEdit(home).getLayoutParams().width);
    // Both goods of row 0 lose their image lists, and the row is rebuilt to show that the adapter
    // copes without pictures.
    WeShopShopHomeView.getItems(home).get(0).imageUrls.clear();
    WeShopShopHomeView.getItems(home).get(1).imageUrls.clear();
    View row = WeShopShopHomeView.getAdapter(home).getView(0, null, list);
    assertEquals("Silver Needle tea", ((android.widget.TextView) row.findViewById(R.id.shopHomeListRowTitleRight)).getText());
  }

  @Test
  public void anEmptySearchShowsTheFailureMessage()
  {
    BaseActivity a = open(action(200010, "&shopId=1"));
    final WeShopShopHomeView home = home(a);
    waitFor(() -> WeShopShopHomeView.getAdapter(home) != null);
    WeShopShopHomeView.setCurrentPage(home, 0);
    home.search(0, "", "nothing like this");
    // alert(null) waits for any dialog other than a progress spinner. The search with "nothing
    // like this" as its third argument finds no goods.
    assertEquals("No goods found", Shadows.shadowOf(alert(null)).getMessage());
  }
}

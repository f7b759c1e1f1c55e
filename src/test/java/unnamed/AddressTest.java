/*
 * Robolectric tests for the receiver-address pages using the OrderTestSupport helpers: the list
 * (page type 210), the new-address form (211) with its three-level province, city and district
 * picker, form validation, and the detail page (200004) with edit and make-default. Pages are
 * opened by action type, and results between pages are handed on by calling each page's
 * activityResultListener by hand with request code 60234 and the code the child returned. The
 * tests change server data; theDetailEditsOrMakesTheDefault ends by writing address 301 back with
 * IsDefault=true.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.OrderTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

@RunWith(RobolectricTestRunner.class)
public class AddressTest
{
  @Test
  public void theListChoosesOpensAndAdds() throws Exception
  {
    login("buyer", "buyer123");
    final BaseActivity list = open(210, "");
    // The list loads in the background, so the test polls for the seeded Li Lei; Add an address
    // must start page 211, and Details must start 200004 carrying that address.
    until(() -> all(list).contains("Li Lei"));
    find(list, "Add an address").performClick();
    assertEquals(211, type(next(list)));
    find(list, "Details").performClick();
    Intent detail = next(list);
    assertEquals(200004, type(detail));
    assertEquals("Li Lei", ((ReceiverInfo) detail.getSerializableExtra("ReceiverInfo")).receiverName);
    get("/weshop/user/WsReceiverAdd", "Province=12&City=1201&District=120101&postCode=2&address=5+Gate&receiverName=Chen&mobileNumber=3");
    // After an address is added straight on the server, reporting code 10003 to the list makes it
    // show the new row, region names joined with the street; find takes the first Choose, which
    // returns address 301 with result code 10002.
    list.activityResultListener.onActivityResult(60234, 10003, null);
    until(() -> all(list).contains("Jiangsu Nanjing Xuanwu 5 Gate"));
    find(list, "Choose").performClick();
    ShadowActivity shadow = Shadows.shadowOf(list);
    assertEquals(10002, shadow.getResultCode());
    assertEquals(301, ((ReceiverInfo) shadow.getResultIntent().getSerializableExtra("ReceiverInfo")).id);
    // With an unknown login string the list page shows the server's please-log-in alert instead of
    // a list.
    UrlBuilder.loginString = "nobody";
    open(210, "");
    until(() -> TestServer.latestAlert() != null
        && "Please log in first".equals(String.valueOf(Shadows.shadowOf(TestServer.latestAlert()).getMessage())));
  }

  /** Taps the view and returns the page the tap opened (the next region level). */
  private static BaseActivity pick(Activity from, View tap) throws Exception
  {
    // Each picker level starts the next for a result; the test waits for that request and builds
    // its intent into a live page.
    tap.performClick();
    final ShadowActivity shadow = Shadows.shadowOf(from);
    until(() -> shadow.peekNextStartedActivityForResult() != null);
    return open(shadow.getNextStartedActivityForResult().intent);
  }

  private static View row(Activity level, String name)
  {
    // The clickable row is the parent of the text view that shows the name.
    return (View) find(level, name).getParent();
  }

  @Test
  public void aNewAddressTakesItsRegionFromThePickerAndSaves() throws Exception
  {
    login("buyer", "buyer123");
    BaseActivity form = open(211, "");
    BaseActivity provinces = pick(form, WeShopReceiverAddressAddView.getProvinceText(view(form)));
    BaseActivity cities = pick(provinces, row(provinces, "Zhejiang"));
    BaseActivity districts = pick(cities, row(cities, "Ningbo"));
    assertTrue(all(districts).contains("Zhejiang|Ningbo|Haishu"));
    // Picking a district ends that page with code 10000 and an Intent holding the choice; the
    // cities page must close with the same code when handed it, and once the form gets it, it
    // shows the whole region.
    row(districts, "Haishu").performClick();
    assertEquals(10000, Shadows.shadowOf(districts).getResultCode());
    Intent picked = Shadows.shadowOf(districts).getResultIntent();
    // each level passes the pick up to the one that opened it
    cities.activityResultListener.onActivityResult(60234, 10000, picked);
    assertEquals(10000, Shadows.shadowOf(cities).getResultCode());
    provinces.activityResultListener.onActivityResult(60234, 10000, picked);
    form.activityResultListener.onActivityResult(60234, 10000, picked);
    assertTrue(all(form).contains("Zhejiang|Ningbo|Haishu"));
    setText(form, "Street address", "9 Harbour Road");
    setText(form, "Receiver", "Han Meimei");
    setText(form, "Mobile phone", "13900000002");
    setText(form, "Post code", "315000");
    // Save runs in the background, so the test polls for result code 10003; the saved address has
    // a positive id, and the server's list holds the region names joined with the street.
    find(form, "Save").performClick();
    until(() -> Shadows.shadowOf(form).getResultCode() == 10003);
    ReceiverInfo saved = (ReceiverInfo) Shadows.shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
    assertTrue(saved.id > 0);
    assertTrue(get("/weshop/user/WsReceiverList", "").json.toString().contains("Zhejiang Ningbo Haishu 9 Harbour Road"));
  }

  @Test
  public void thePickersBackRowsCloseOneOrTwoLevels() throws Exception
  {
    login("buyer", "buyer123");
    BaseActivity form = open(211, "");
    BaseActivity provinces = pick(form, WeShopReceiverAddressAddView.getProvinceText(view(form)));
    BaseActivity cities = pick(provinces, row(provinces, "Jiangsu"));
    BaseActivity districts = pick(cities, row(cities, "Nanjing"));
    // Rows that repeat an earlier level lead back: Nanjing on the district page closes only that
    // page, without code 10001, while Jiangsu closes it with 10001, and that code makes the cities
    // page close as well.
    row(districts, "Nanjing").performClick();
    assertTrue(districts.isFinishing());
    assertNotEquals(10001, Shadows.shadowOf(districts).getResultCode());
    districts = pick(cities, row(cities, "Nanjing"));
    row(districts, "Jiangsu").performClick();
    assertEquals(10001, Shadows.shadowOf(districts).getResultCode());
    cities.activityResultListener.onActivityResult(60234, 10001, null);
    assertTrue(cities.isFinishing());
  }

  private static WeShopReceiverAddressAddView view(BaseActivity form)
  {
    return (WeShopReceiverAddressAddView) form.container.getChildAt(0);
  }

  static void setText(Activity a, String hint, String text)
  {
    setIn(a.getWindow().getDecorView(), hint, text);
  }

  private static void setIn(View v, String hint, String text)
  {
    // Searches the view tree depth-first and fills every EditText whose hint matches exactly, so a
    // hint used twice would fill both fields.
    if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())))
      ((EditText) v).setText(text);
    else if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
        setIn(((android.view.ViewGroup) v).getChildAt(i), hint, text);
  }

  @Test
  public void eachEmptyFieldHasItsMessageAndNothingIsSent() throws Exception
  {
    login("newbuyer", "new123");
    String before = get("/weshop/user/WsReceiverList", "").json.toString();
    BaseActivity form = open(211, "");
    // Validation checks in a fixed order and stops at the first gap: region, street, receiver,
    // phone, post code. The region is set by writing ids into the form's ReceiverInfo instead of
    // using the picker.
    find(form, "Save").performClick();
    assertEquals("Please choose a region.", ShadowToast.getTextOfLatestToast());
    ReceiverInfo r = WeShopReceiverAddressAddView.getReceiverInfo(view(form));
    r.provinceId = 11;
    r.cityId = 1101;
    r.districtId = 110101;
    // Each step fills one field with x and expects the message for the next empty one; the street
    // message is checked before the loop.
    String[][] steps = { { "Street address", "Please enter the receiver's name." }, { "Receiver", "Please enter a phone number." },
        { "Mobile phone", "Please enter a postal code." } };
    find(form, "Save").performClick();
    assertEquals("Please enter the street address.", ShadowToast.getTextOfLatestToast());
    for (String[] step : steps)
    {
      setText(form, step[0], "x");
      find(form, "Save").performClick();
      assertEquals(step[1], ShadowToast.getTextOfLatestToast());
    }
    // The server's list is unchanged, so none of the refused saves reached it.
    assertEquals(before, get("/weshop/user/WsReceiverList", "").json.toString());
  }

  @Test
  public void theDetailEditsOrMakesTheDefault() throws Exception
  {
    login("buyer", "buyer123");
    get("/weshop/user/WsReceiverAdd", "Province=11&City=1102&District=110201&postCode=315000&address=2+Pier&receiverName=Wang&mobileNumber=1");
    // The address just added on the server comes last in the list and is not the default.
    AddressListResult list = ApiClient.loadReceiverAddresses(org.robolectric.RuntimeEnvironment.getApplication());
    ReceiverInfo second = list.items.get(list.items.size() - 1);
    assertFalse(second.isDefault);
    // Opened straight from an intent with action 200004 and the address, the same extras the
    // list's Details button sends.
    BaseActivity detail = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class)
        .putExtra("ActionItem", item(200004)).putExtra("ReceiverInfo", second));
    assertTrue(all(detail).contains("Zhejiang|Ningbo|Haishu|2 Pier|Wang"));
    find(detail, "Edit").performClick();
    Intent edit = next(detail);
    assertEquals(213, type(edit));
    assertTrue(edit.getBooleanExtra("IsModify", false));
    ReceiverInfo edited = (ReceiverInfo) edit.getSerializableExtra("ReceiverInfo");
    edited.receiverName = "Wang Fang";
    edited.fullAddress = "Zhejiang Ningbo Haishu 88 Willow Lane";
    // The editor's return is simulated with code 10001 and the edited address; the page must
    // redraw the new street and name and set its own result to 10003.
    detail.activityResultListener.onActivityResult(60234, 10001, new Intent().putExtra("ReceiverInfo", edited));
    assertTrue(all(detail).contains("|88 Willow Lane|Wang Fang|"));
    assertEquals(10003, Shadows.shadowOf(detail).getResultCode());
    find(detail, "Make default").performClick();
    until(detail::isFinishing); // the result code is 10003 already since the edit: wait for the save's finish
    assertEquals(10003, Shadows.shadowOf(detail).getResultCode());
    // After Make default the server's default is the second address; the following request puts
    // address 301 back as the default with its earlier fields.
    assertEquals(second.id, ApiClient.fetchDefaultAddress(detail).id);
    get("/weshop/user/WsReceiverUpdate", "ID=301&Province=11&City=1101&District=110101&postCode=310000&address=1+Lake+Road"
        + "&receiverName=Li+Lei&mobileNumber=13800000001&IsDefault=true");
  }

  static ActionItem item(int type)
  {
    // An ActionItem with only its action type set, which is all these page intents need.
    ActionItem item = new ActionItem();
    item.actionType = type;
    return item;
  }
}

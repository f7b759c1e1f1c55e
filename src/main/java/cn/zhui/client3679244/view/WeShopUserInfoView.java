/*
 * Builds the signed-in user's page as a vertical stack inside a scroll view: avatar, name, member
 * panel, menu buttons and five order-count badges. The badges open their order lists through
 * listener classes. Each menu button carries an action number to a shared
 * UserInfoMenuClickListener, and options go to their own listener. Loading happens after layout:
 * the avatar loader runs directly, order counts load on a new thread, and the member panel loads
 * by calling the activity-result listener with actionType set. Worker code updates the views
 * through the static getters and reports errors through showError.
 */
package cn.zhui.client3679244.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.NetworkUtils;
import unnamed.OrderCountLoadTask;
import unnamed.ShopUser;
import unnamed.UserInfoActivityResultListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoFilterClickListener;
import unnamed.UserInfoMenuClickListener;
import unnamed.UserInfoOptionsClickListener;
import unnamed.UserInfoResponse;

/**
 * The signed-in user's page: avatar, member panel, the order badges that open the filtered order
 * lists, the menu entries and the options (settings, logout).
 */
public class WeShopUserInfoView extends ScrollView
{
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final UserInfoActivityResultListener resultListener;
  /**
   * The current user is read once, when the view is built.
   */
  private final ShopUser user = ShopUser.current();
  private final LinearLayout box;
  private final ImageView avatar;
  private final LinearLayout memberPanel;
  private final TextView memberText;
  private final TextView orderLoading;
  /**
   * Index order matches the labels and listeners below: 0 unpaid, 1 unshipped, 2 unreceived, 3
   * uncommented, 4 refund.
   */
  private final TextView[] badges = new TextView[5];
  private UserInfoResponse.MemberInfo memberInfo;
  /**
   * Read by the result listener through getActionType; 0 outside the member-panel load in the
   * constructor.
   */
  private int actionType;

  public WeShopUserInfoView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    box = new LinearLayout(activity);
    box.setOrientation(LinearLayout.VERTICAL);
    addView(box);
    avatar = new ImageView(activity);
    // 70 dp converted to pixels for a square avatar.
    int size = NetworkUtils.dipToPx(activity, 70);
    box.addView(avatar, new LinearLayout.LayoutParams(size, size));
    TextView name = new TextView(activity);
    name.setText(user.name);
    box.addView(name);
    memberPanel = new LinearLayout(activity);
    memberText = new TextView(activity);
    memberPanel.addView(memberText);
    // Hidden at the start; the panel is exposed through getMemberPanel.
    memberPanel.setVisibility(GONE);
    box.addView(memberPanel);
    button(R.string.weshop_my_orders, new UserInfoMenuClickListener(this, 200003));
    orderLoading = new TextView(activity);
    orderLoading.setText(R.string.loading);
    box.addView(orderLoading);
    LinearLayout badgeRow = new LinearLayout(activity);
    // labels and opens are parallel arrays, so label i opens with listener i; both must keep five
    // entries to match badges.
    int[] labels = { R.string.weshop_unpaid, R.string.weshop_unshipped, R.string.weshop_unreceived, R.string.weshop_uncommented, R.string.weshop_refund };
    OnClickListener[] opens = { new FilterType3ClickListener(this), new FilterType4ClickListener(this),
        new FilterType5ClickListener(this), new UserInfoFilterClickListener(this), new FilterType8ClickListener(this) };
    for (int i = 0; i < 5; i++)
    {
      LinearLayout cell = new LinearLayout(activity);
      cell.setOrientation(LinearLayout.VERTICAL);
      TextView label = new TextView(activity);
      label.setText(labels[i]);
      badges[i] = new TextView(activity);
      // Each badge starts hidden, with the count above its label in the cell.
      badges[i].setVisibility(GONE);
      cell.addView(badges[i]);
      cell.addView(label);
      cell.setOnClickListener(opens[i]);
      // Width 0 with weight 1 gives the five cells equal widths.
      badgeRow.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
    box.addView(badgeRow);
    button(R.string.weshop_my_homepage, new UserInfoMenuClickListener(this, 200009));
    button(R.string.weshop_my_coupons, new UserInfoMenuClickListener(this, 1800));
    button(R.string.weshop_message_history, new UserInfoMenuClickListener(this, 1903));
    button(R.string.weshop_addresses, new UserInfoMenuClickListener(this, 210));
    button(R.string.weshop_options, new UserInfoOptionsClickListener(this));
    resultListener = new UserInfoActivityResultListener(this);
    activity.activityResultListener = resultListener;
    // Runs on the constructing thread, not on a new one.
    new UserInfoAvatarLoader(this).run();
    reload(this);
    // The member panel loads the way it reloads after the homepage (type 200009) returns.
    actionType = 200009;
    // The direct call with request 60234, result 0 and no data makes the listener see 200009.
    // Resetting to 0 afterwards keeps later real results from looking like a return from the
    // homepage.
    resultListener.onActivityResult(60234, 0, null);
    actionType = 0;
  }

  private void button(int text, OnClickListener listener)
  {
    Button b = new Button(activity);
    b.setText(text);
    b.setOnClickListener(listener);
    box.addView(b);
  }

  /** Shows the member's name, level and points. */
  public void showMember(UserInfoResponse.Member member, String name)
  {
    // For example, name "Ann", level "Gold" and 120 points give "Ann  Gold  " followed by the
    // points label, a space and 120.
    memberText.setText(name + "  " + member.level + "  " + activity.getString(R.string.weshop_points) + " " + member.points);
  }

  /** Loads the order badges again. */
  public static void reload(WeShopUserInfoView v) { new Thread(new OrderCountLoadTask(v)).start(); }

  public static void showError(WeShopUserInfoView v, final BaseActivity activity, final String message)
  {
    // Posted to the main handler, so workers can call this from any thread.
    v.handler.post(new Runnable()
    {
      public void run()
      {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Scrolls vertically by step pixels; a negative step scrolls up.
   */
  public static void applyScrollStep(WeShopUserInfoView v, int step) { v.scrollBy(0, step); }
  public static BaseActivity getActivity(WeShopUserInfoView v) { return v.activity; }
  public static Handler getHandler(WeShopUserInfoView v) { return v.handler; }
  public static int getActionType(WeShopUserInfoView v) { return v.actionType; }
  public static void setActionType(WeShopUserInfoView v, int type) { v.actionType = type; }
  /**
   * Always returns "0".
   */
  public static String getHideAccount(WeShopUserInfoView v) { return "0"; }
  public static ShopUser getCurrentUser(WeShopUserInfoView v) { return v.user; }
  public static ImageView getAvatarView(WeShopUserInfoView v) { return v.avatar; }
  public static UserInfoResponse.MemberInfo getMemberInfo(WeShopUserInfoView v) { return v.memberInfo; }
  public static void setMemberInfo(WeShopUserInfoView v, UserInfoResponse.MemberInfo info) { v.memberInfo = info; }
  public static View getMemberPanel(WeShopUserInfoView v) { return v.memberPanel; }
  public static View getOrderLoadingView(WeShopUserInfoView v) { return v.orderLoading; }
  public static TextView getUnpaidCountView(WeShopUserInfoView v) { return v.badges[0]; }
  public static TextView getUnshippedCountView(WeShopUserInfoView v) { return v.badges[1]; }
  public static TextView getUnreceivedCountView(WeShopUserInfoView v) { return v.badges[2]; }
  public static TextView getUncommentedCountView(WeShopUserInfoView v) { return v.badges[3]; }
  public static TextView getRefundCountView(WeShopUserInfoView v) { return v.badges[4]; }
}

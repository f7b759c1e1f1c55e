/*
 * AsyncTask that loads a page of shops, 10 per page, and then shows them. The constructor shows a
 * loading dialog, and the fetch runs in the background. On success, modes 0 and 1 open
 * BaseActivity with the list and action extras, while a negative mode builds a WeShopAroundView
 * into the given layout. A failed status shows the server's message; a null result with the
 * network up shows a send-failed alert. The dialog is dismissed after each of these outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.LayoutRelative;
import cn.zhui.client3679244.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends
	AsyncTask {
	private Intent intent;
	private Context context;
	/**
	 * 0 starts the activity, 1 starts it for a result, negative embeds the view; other positive
	 * values build the intent but start nothing.
	 */
	private int mode;
	private ShopListResult shopList;
	/**
	 * Created and shown in the constructor, and dismissed in onPostExecute; on an exception it is
	 * also dismissed from the background method.
	 */
	private LoadingDialog dialog;
	private ActionItem actionItem;
	private ArrayList districts = new ArrayList();
	private int page;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;

	protected final Object doInBackground(Object[] objects) {
		return loadShops();
	}

	protected final void onPostExecute(Object result) {
		ShopListResult shopList = (ShopListResult) result;
		if (shopList != null) {
			if (shopList.status.success) {
				// Mode decides between opening a new screen and drawing the list in place.
				if (mode >= 0) {
					this.intent = new Intent(this.context,
							BaseActivity.class);
					
					this.intent.putExtra("ShopList", shopList);
					this.intent.putExtra("DistrictList", districts);
					this.intent.putExtra("ActionItem", actionItem);
					this.intent.putExtra("ZID", actionItem.zid);
					this.intent.putExtra("ActionID", actionItem.actionId);
					this.intent.putExtra("SourceID", actionItem.sourceId);
					this.intent.putExtra("ActionParam", actionItem.actionParam);

					// The intent carries the list, the districts and the action item with its ids
					// and parameter, so the next screen gets all its input from extras.
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context)
								.startActivityForResult(this.intent, 60234);
					}
				} else {
					// Embedding uses the layout and params given to the constructor, so this mode
					// needs both.
					WeShopAroundView around = new WeShopAroundView(
							this.context);
					around.setLayoutParams(this.params);
					around.load((BaseActivity) this.context, districts,
							this.actionItem, shopList);
					layout.addView(around);
				}
			} else {
				// The server reported a failure: the alert shows its message and passes the status
				// along.
				ActionDispatcher.showAlert((Activity) this.context,
						shopList.status.message, shopList.status);
			}
		} else if (NetworkUtils.isNetworkAvailable(this.context)) {
			// Offline, loadShops has shown the network message already.
			ActionDispatcher
					.showAlert(
							(Activity) this.context,
							this.context.getString(R.string.action_send_failed),
							null);
		}
		// Runs for every result, including null, so the dialog opened in the constructor is always
		// closed here.
		this.dialog.dismiss();
		super.onPostExecute(shopList);
	}

	/**
	 * The dialog is shown at construction, before execute is called; the InnerItem argument is not
	 * stored.
	 */
	public ShopListLoadTask(Context context,
			ActionItem actionItem, int mode, ArrayList districts,
			int page, InnerItem item, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		this.actionItem = actionItem;
		this.context = context;
		this.mode = mode;
		this.layout = layout;
		this.params = params;
		this.districts = districts;
		this.page = page;
		this.dialog = LoadingDialog.create(this.context);
		this.dialog.show();
	}

	private ShopListResult loadShops() {
		try {
			if (NetworkUtils.isNetworkAvailable(this.context)) {
				// The first district's id filters the shops; with no districts the id is 0. Both
				// requests ask for the stored page with 10 shops and an empty string.
				if (districts.size() > 0) {
					String keywords = this.actionItem.actionParam;
					int districtId = ((CityEntry) districts.get(0)).id;
					this.shopList = ApiClient.getShopList(
							this.context, districtId, "", page, 10);
				} else {
					String keywords = this.actionItem.actionParam;
					this.shopList = ApiClient.getShopList(this.context,
							0, "", page, 10);
				}
			} else {
				// On the UI thread, as this runs in the background.
				((Activity) this.context).runOnUiThread(() -> ActionDispatcher
						.showAlert(
								(Activity) this.context,
								this.context
										.getString(R.string.action_network_failed),
								null));
			}
		} catch (Exception e) {
			// After an exception, the dialog is closed early and the method returns whatever
			// shopList holds, which is null if the request never returned.
			e.printStackTrace();

			this.dialog.dismiss();
		}
		// Stays null when offline, which sends onPostExecute down its null-result branch.
		return this.shopList;
	}
}

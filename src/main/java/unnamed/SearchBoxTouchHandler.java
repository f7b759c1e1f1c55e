/*
 * Reacts to a touch event from the custom TouchListener interface: reports the touch to the
 * activity, and if the trimmed search text is empty, shrinks the box to wrap-content width, makes
 * it unfocusable, clears the search-active flag and hides the soft keyboard. Unlike the View touch
 * listeners, it leaves the suggestions alone and returns nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.view.WeShopShopHomeView;

public final class SearchBoxTouchHandler implements TouchListener {
	private WeShopShopHomeView homeView;

	public SearchBoxTouchHandler(WeShopShopHomeView view) {
		this.homeView = view;
	}

	public final void onTouchEvent(MotionEvent motionEvent) {
		WeShopShopHomeView.getActivity(this.homeView).handleTouch();
		// Only an empty or all-whitespace box collapses; typed text keeps the box open and the
		// keyboard up.
		if ("".equals(WeShopShopHomeView.getSearchEdit(this.homeView)
				.getText().toString().trim())) {
			RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEdit(this.homeView).getLayoutParams();

			searchParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

			WeShopShopHomeView.getSearchEdit(this.homeView)
					.setLayoutParams(searchParams);

			WeShopShopHomeView.getSearchEdit(this.homeView)
					.setFocusable(false);
			WeShopShopHomeView.setSearchActive(this.homeView, false);
			
			InputMethodManager imm = (InputMethodManager) WeShopShopHomeView
					.getActivity(this.homeView).getSystemService(
							Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(WeShopShopHomeView
					.getSearchEdit(this.homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}

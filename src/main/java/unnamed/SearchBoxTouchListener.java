/*
 * View touch listener for the search box: reports the touch to the activity and hides the
 * suggestions. When the trimmed text is empty, it shrinks the box to wrap-content width, makes it
 * unfocusable, clears the search-active flag and closes the soft keyboard. The event is passed on
 * unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener {
	private WeShopShopHomeView homeView;

	public SearchBoxTouchListener(WeShopShopHomeView view) {
		this.homeView = view;
	}

	public final boolean onTouch(View view, MotionEvent motionEvent) {
		WeShopShopHomeView.getActivity(this.homeView).handleTouch();
		WeShopShopHomeView.getSuggestHelper(this.homeView).hide();
		// Trimming means a box with only spaces collapses too, while any real text leaves it wide
		// and focusable.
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
		// False lets the search box keep its own touch handling after this one runs.
		return false;
	}
}

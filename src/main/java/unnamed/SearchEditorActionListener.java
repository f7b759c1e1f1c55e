/*
 * Starts a search when the keyboard's search key is pressed in the home view's search box. It
 * marks the view as searching, clears the search-active flag, hides the keyboard, resets to page
 * 0, stores the box text as keywords and runs the search. Afterwards it clears the keywords and
 * the text, and collapses the box to wrap-content width and unfocusable.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {
	private WeShopShopHomeView homeView;

	public SearchEditorActionListener(WeShopShopHomeView view) {
		this.homeView = view;
	}

	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		// 3 is the IME "search" action
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// The searching flag is set before the request starts; SearchSuccessTask clears it
			// only when an adapter already exists and isFirstLoad holds.
			WeShopShopHomeView.setSearching(this.homeView, true);
			WeShopShopHomeView.setSearchActive(this.homeView, false);

			((InputMethodManager) WeShopShopHomeView
					.getActivity(this.homeView).getSystemService(
							Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					WeShopShopHomeView.getActivity(this.homeView)
							.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			// Page 0 makes every new search start from the first page.
			WeShopShopHomeView.setCurrentPage(this.homeView, 0);
			if (!WeShopShopHomeView.getSearchEdit(this.homeView).getText()
					.equals("")) {
				WeShopShopHomeView.setKeywords(this.homeView,
								WeShopShopHomeView.getSearchEdit(this.homeView)
										.getText().toString());
			} else {
				WeShopShopHomeView.setKeywords(this.homeView, "");
			}

			// The search uses the current category, an empty tag and the stored keywords.
			this.homeView.search(WeShopShopHomeView.getCategoryId(this.homeView),
					"", WeShopShopHomeView.getKeywords(this.homeView));
			// Keywords are cleared right after being passed, so later reads of the view's keywords
			// see an empty string.
			WeShopShopHomeView.setKeywords(this.homeView, "");
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEdit(this.homeView).getLayoutParams();
			params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			
			// Text is cleared before the width change is applied, so the collapsed box shows no
			// text.
			WeShopShopHomeView.getSearchEdit(this.homeView).setText("");
			WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(params);
			WeShopShopHomeView.getSearchEdit(this.homeView).setFocusable(false);
		}
		// False for every action, including search, so the default editor handling still runs.
		return false;
	}
}

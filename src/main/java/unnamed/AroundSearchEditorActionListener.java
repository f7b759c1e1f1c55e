/*
 * Runs a keyword search when the keyboard's search, next, go or done key is pressed in the shop
 * search box.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * WeShop优惠查询，搜索框输入法动作监听器
 */
public final class AroundSearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopAroundView listView;

    public AroundSearchEditorActionListener(WeShopAroundView listView) {
        this.listView = listView;
    }

    /**
     * 输入法执行搜索等动作时，隐藏软键盘并按关键字重新加载优惠数据
     */
    public final boolean onEditorAction(TextView view, int actionId,
                                        KeyEvent event) {
        boolean handled = false;

        // Returns true for these four actions, so the editor consumes them, and false for any
        // other action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO ||
            actionId == EditorInfo.IME_ACTION_DONE) {
        	// The keyboard is hidden and the box reset only while the input method is active; an
        	// empty box gets its hint and icon back.
        	if (this.listView.inputMethodManager.isActive()) {
                this.listView.inputMethodManager.hideSoftInputFromWindow(
                    view.getApplicationWindowToken(), 0);

                if (WeShopAroundView.getSearchInput(this.listView).getText().toString().
                    equals("")) {
                	// hint属性是提示的意思
                	WeShopAroundView.getSearchInput(this.listView).setHint(R.string.search_hint);
                	WeShopAroundView.getSearchIcon(this.listView).setVisibility(View.VISIBLE);
                }

                WeShopAroundView.getSearchInput(this.listView).setCursorVisible(false);
            }

            // 获取文本框内容
            WeShopAroundView.setKeyword(this.listView, WeShopAroundView.getSearchInput(this.listView).getText().toString());
            // The keyword is stored even when empty, but an empty keyword starts no load;
            // AroundSearchTextWatcher reloads the full list when the box is cleared.
            if (!WeShopAroundView.getKeyword(this.listView).equals("")) {
            	// 搜索前清空前一次数据，从第一页重新开始
            	WeShopAroundView.setCurrentPage(this.listView, 1);
                WeShopAroundView.getShops(this.listView).clear();
                
                // 在新线程中重新加载数据
                new Thread(WeShopAroundView.getLoadTask(this.listView)).start();
            }
            handled = true;
        }

        return handled;
    }
}

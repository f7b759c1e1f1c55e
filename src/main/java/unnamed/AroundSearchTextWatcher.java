/*
 * Reloads the unfiltered shop list whenever the search box becomes empty; only onTextChanged does
 * any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * 优惠查询搜索框文本更改监听器
 */
public final class AroundSearchTextWatcher implements TextWatcher {
    private WeShopAroundView listView;

    public AroundSearchTextWatcher(WeShopAroundView listView) {
        this.listView = listView;
    }

    /**
     * 当搜索框的值被清空以后（长度小于等于0），就自动查询填充所有的优惠数据
     */
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        // Fires on every edit, but only a length of zero clears the keyword, resets to page 1,
        // empties the list and starts a load thread.
        if (s.length() <= 0) {
        	WeShopAroundView.setKeyword(this.listView, "");
        	WeShopAroundView.setCurrentPage(this.listView, 1);
        	WeShopAroundView.getShops(this.listView).clear();
            new Thread(WeShopAroundView.getLoadTask(this.listView)).start();
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int before,
                                        int count) {
    }

    public final void afterTextChanged(Editable s) {
    }
}

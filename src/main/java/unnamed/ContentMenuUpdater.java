/*
 * Hands an options menu to a content view and has the view rebuild it.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3679244.view.ContentShowView;

public class ContentMenuUpdater {

    public final ContentShowView contentView;

    public ContentMenuUpdater(ContentShowView contentShowView) {
        contentView = contentShowView;
    }

    public void applyMenu(Menu menu) {
        contentView.mMenu = menu;
        // The view keeps the menu for later use. reloadMenu gets true only when OrgURL is
        // non-empty.
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }

}

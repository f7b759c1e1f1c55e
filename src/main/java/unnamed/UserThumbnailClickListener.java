/*
 * Handles a tap on a grid thumbnail by building an ActionItem of type 200009 whose parameter
 * carries the picture's uid, so uid 42 gives "&hpUid=42". It then dispatches that item from the
 * page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

final class UserThumbnailClickListener implements View.OnClickListener {
    private ImageGridAdapter adapter;
    private PicItem item;

    UserThumbnailClickListener(ImageGridAdapter adapter, PicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * 执行跳转操作
     */
    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = 200009;
        item.actionParam =  "&hpUid=" + this.item.uid;
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.adapter.pageView), item, null);
    }
}

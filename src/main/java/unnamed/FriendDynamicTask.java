/*
 * Fetches the friend-activity list off the UI thread, then either opens it in a new BaseActivity
 * or embeds it in a given container. A loading dialog appears as soon as the task is constructed
 * and is dismissed at the end of onPostExecute. The openMode chosen at construction picks the
 * outcome: 0 starts the activity, 1 starts it for a result, and any negative value adds a
 * WeShopFriendDynamicView to the container. A failed fetch or a failure status from the server
 * ends in an alert instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.component.LayoutRelative;
import cn.zhui.client3679244.view.WeShopFriendDynamicView;

/**
 * 异步加载好友动态
 */
public final class FriendDynamicTask extends AsyncTask<Object, Void, FriendDynamicList> {
    private Context context;
    private LoadingDialog progressDialog;
    private ActionItem actionItem;
    private InnerItem innerItem;

    private int openMode;
    private Intent intent;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
    private FriendDynamicList result;

    public FriendDynamicTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown at construction time, before execute is ever called.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    /**
     * 后台加载好友动态
     */
    @Override
    protected final FriendDynamicList doInBackground(Object[] params) {
        return loadFriendDynamic();
    }

    /**
     * 加载并显示好友动态
     */
    @Override
    protected final void onPostExecute(FriendDynamicList result) {
        // A null result means the fetch threw, and a generic alert built from a string resource is
        // shown.
        if (this.result != null) {
            if (this.result.status.success) {
                if (this.openMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("FriendDynamicList", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Unless the action item asks to keep history, the new activity is left out of
                    // the back stack.
                    if (!this.actionItem.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.openMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.openMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopFriendDynamicView view = new WeShopFriendDynamicView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    // Context is cast to BaseActivity here and to Activity in the alert paths, so
                    // these branches need an activity context.
                    view.init((BaseActivity) this.context, this.result);
                    this.container.addView(view);
                }
            } else {
                ActionDispatcher.showAlert((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            ActionDispatcher.showAlert((Activity) this.context, this.context.getString(2131165199), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * 加载好友动态请求并解析数据
     */
    private FriendDynamicList loadFriendDynamic() {
        try {
            // Any exception leaves the result field unset, so onPostExecute reports it through its
            // null branch.
            this.result = ApiClient.getFriendDynamics(this.context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.result;
    }
}

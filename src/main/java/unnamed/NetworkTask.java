package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.LayoutRelative;

/**
 * Opens a page that loads its own data (the order list filtered by FilterType, type 232) once the
 * network is there; the page is started (mode 0), started for result (mode 1) or not at all.
 */
public final class NetworkTask extends AsyncTask<Void, Void, Boolean>
{
  private final Context context;
  private final ActionItem item;
  private final int mode;
  private final InnerItem inner;
  private final LoadingDialog dialog;

  public NetworkTask(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container,
      RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.inner = inner;
    dialog = LoadingDialog.create(context);
    dialog.show();
  }

  @Override
  protected final Boolean doInBackground(Void... params)
  {
    return NetworkUtils.isNetworkAvailable(context);
  }

  @Override
  protected final void onPostExecute(Boolean online)
  {
    dialog.dismiss();
    if (online)
      ActionDispatcher.start(context, ActionDispatcher.pageIntent(context, BaseActivity.class, item, inner), item, mode);
    else if (context instanceof Activity)
      ActionDispatcher.showAlert((Activity) context, context.getString(R.string.did_fail), null);
  }
}

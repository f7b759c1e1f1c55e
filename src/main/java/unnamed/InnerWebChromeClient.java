/*
 * Routes file uploads from the inner web view to a system chooser, shows JavaScript alerts as
 * native dialogs, and asks the user about geolocation. Each upload callback is stored in the web
 * view's mUploadMessage. Every chooser is started with request code 1, so the result handler must
 * match that code.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.MyWebChromeClient;
import cn.zhui.client3679244.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {
	private InnerWebView webView;
	public InnerWebChromeClient(InnerWebView webView,
			WebChromeClient chromeClient) {
		super(chromeClient);
		this.webView = webView;
	}

	/**
	 * The two- and three-argument versions always replace any pending callback and ask for images
	 * only; acceptType and capture are ignored.
	 */
	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(
				Intent.createChooser(i, webView.context
						.getString(2131165411)), 1);

	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(
				Intent.createChooser(i, webView.context
						.getString(2131165411)), 1);

	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// Only this version checks for a pending callback. While one is stored, the new callback
		// is not kept and no chooser opens. Any file type is offered here.
		if (webView.mUploadMessage == null) {
			webView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			webView.context.startActivityForResult(
					Intent.createChooser(i, webView.context
							.getString(2131165274)), 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView webView, String url, String message,
			JsResult jsresult) {
		// The alert is built on the application's current activity, not on the web view's context.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				MyApplication.currentActivity)
				.setTitle(2131165224)
				.setMessage(message)
				.setNegativeButton(2131165225, new AlertDismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling the result at once lets the page's script continue without waiting for the
		// dialog to close.
		jsresult.cancel();
		// Returning true tells the web view that the alert was handled here, so it shows no dialog
		// of its own.
		return true;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		// OK, Cancel and dismissing the dialog each answer the callback. The third argument false
		// means the decision is not remembered for the origin.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(2131165224)
				.setMessage(origin)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.invoke(origin, true, false);
							}
						})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.invoke(origin, false, false);
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.invoke(origin, false, false);
					}
				})
				.setCancelable(true)
				.show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
}

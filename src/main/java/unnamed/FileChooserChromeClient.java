/*
 * Chrome client for the HTML mode screen that answers web file-upload requests with a system
 * chooser and shows JavaScript alerts as native dialogs. Each openFileChooser variant stores the
 * page's ValueCallback on HtmlModeActivity and then starts a GET_CONTENT chooser for openable
 * content with request code 1. The two- and three-argument variants always replace the stored
 * callback and ask only for images. The one-argument variant accepts any type and does nothing
 * while a callback is already stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3679244.HtmlModeActivity;
import cn.zhui.client3679244.MyWebChromeClient;
import cn.zhui.client3679244.R;

final class FileChooserChromeClient extends MyWebChromeClient {

	private HtmlModeSetup holder;

	/**
	 * Hands the given WebChromeClient to MyWebChromeClient's constructor; holder is the only route
	 * to the activity used here.
	 */
	FileChooserChromeClient(HtmlModeSetup paramActivityHolder, WebChromeClient paramWebChromeClient) {
		super(paramWebChromeClient);
		this.holder = paramActivityHolder;
	}

	@Override
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2) {
		HtmlModeActivity.setUploadCallback(this.holder.host.activity, paramValueCallback);
		Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
		localIntent.addCategory("android.intent.category.OPENABLE");
		localIntent.setType("image/*");
		this.holder.host.activity.startActivityForResult(Intent.createChooser(localIntent, holder.host.activity.getString(R.string.file_chooser_title)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString) {
		HtmlModeActivity.setUploadCallback(holder.host.activity, paramValueCallback);
		Intent i = new Intent("android.intent.action.GET_CONTENT");
		i.addCategory("android.intent.category.OPENABLE");
		i.setType("image/*");
		holder.host.activity.startActivityForResult(Intent.createChooser(i, holder.host.activity.getString(R.string.file_chooser_title)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback paramValueCallback) {
		// If a callback is already stored, the call is a no-op, so a pending callback is never
		// overwritten by this variant.
		if(HtmlModeActivity.getUploadCallback(this.holder.host.activity) == null) {
			HtmlModeActivity.setUploadCallback(holder.host.activity, paramValueCallback);
			Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
			localIntent.addCategory("android.intent.category.OPENABLE");
			localIntent.setType("*/*");
			this.holder.host.activity.startActivityForResult(Intent.createChooser(localIntent, holder.host.activity.getString(R.string.attach_files)), 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.holder.host.activity).setTitle(R.string.hint).setMessage(paramString2).setNegativeButton(R.string.button_label_confirm, new AlertDismissListener(this));
		// Back press cannot close the dialog; only the confirm button closes it.
		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();
		// The JsResult is cancelled at once, so the script resumes without waiting for the button,
		// and returning true keeps the WebView from showing an alert of its own.
		paramJsResult.cancel();
		return true;
	}
}

/*
 * Shows a nearby shop in a scroll view: a top row with the image, name and discount, then text
 * rows for hours, address, intro, phone and remark, then a web view. The constructor builds only
 * empty views. setData stores the activity and detail, makes the phone row dial through
 * AroundDialClickListener and posts DetailInfoUpdater to a main-looper handler to fill the views.
 * The static accessors expose the views and data to code outside the class. setData must run
 * before anything reads activity or detail through them.
 */
package cn.zhui.client3679244.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailInfo;
import unnamed.AroundDetailWebViewClient;
import unnamed.DetailInfoUpdater;
import unnamed.AroundDialClickListener;
import unnamed.JsAlertChromeClient;

/** A nearby shop: name, hours, address, intro, phone (tap to dial), remark, discount, web part. */
public class WeShopAroundDetailView extends ScrollView
{
  private BaseActivity activity;
  private AroundDetailInfo detail;
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private final ImageView imageView;
  private final TextView name, hours, address, intro, phone, remark, discount;
  private final WebView webView;

  public WeShopAroundDetailView(Context context)
  {
    super(context);
    LinearLayout body = new LinearLayout(context);
    body.setOrientation(LinearLayout.VERTICAL);
    addView(body);
    LinearLayout top = new LinearLayout(context);
    imageView = new ImageView(context);
    // The image is a fixed 140 by 140 pixels, with name and discount following it in the same row.
    top.addView(imageView, new LinearLayout.LayoutParams(140, 140));
    name = text(top);
    discount = text(top);
    body.addView(top);
    hours = text(body);
    address = text(body);
    intro = text(body);
    phone = text(body);
    remark = text(body);
    webView = new WebView(context);
    webView.setWebViewClient(new AroundDetailWebViewClient(this));
    webView.setDownloadListener(new AroundDetailDownloadListener(this));
    // The chrome client wraps a plain WebChromeClient passed in alongside this view.
    webView.setWebChromeClient(new JsAlertChromeClient(this, new android.webkit.WebChromeClient()));
    body.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  private TextView text(LinearLayout parent)
  {
    TextView v = new TextView(getContext());
    // Each row gets the same pixel padding and is appended to the given parent in call order.
    v.setPadding(10, 6, 10, 6);
    parent.addView(v);
    return v;
  }

  public void setData(BaseActivity activity, AroundDetailInfo detail)
  {
    this.activity = activity;
    this.detail = detail;
    // The listener captures this detail; a later setData call installs a new one.
    phone.setOnClickListener(new AroundDialClickListener(this, detail));
    // Posting to the main looper lets setData be called from any thread; the views are filled
    // later, not by the time it returns.
    uiHandler.post(new DetailInfoUpdater(this));
  }

  public static BaseActivity getActivity(WeShopAroundDetailView v) { return v.activity; }
  public static AroundDetailInfo getDetail(WeShopAroundDetailView v) { return v.detail; }
  public static Handler getUiHandler(WeShopAroundDetailView v) { return v.uiHandler; }
  public static WebView getWebView(WeShopAroundDetailView v) { return v.webView; }
  public static ImageView getImageView(WeShopAroundDetailView v) { return v.imageView; }
  public static TextView getNameView(WeShopAroundDetailView v) { return v.name; }
  public static TextView getHoursView(WeShopAroundDetailView v) { return v.hours; }
  public static TextView getAddressView(WeShopAroundDetailView v) { return v.address; }
  public static TextView getIntroView(WeShopAroundDetailView v) { return v.intro; }
  public static TextView getPhoneView(WeShopAroundDetailView v) { return v.phone; }
  public static TextView getRemarkView(WeShopAroundDetailView v) { return v.remark; }
  public static TextView getDiscountView(WeShopAroundDetailView v) { return v.discount; }
}

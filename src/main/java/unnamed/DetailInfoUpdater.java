/*
 * Copies the detail record of WeShopAroundDetailView into its widgets and does nothing while that
 * record is null. Text fields are written only when non-empty, so an empty field keeps what the
 * view already showed. Business hours and phone are the exceptions and fall back to placeholder
 * text. It updates views, so it has to run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopAroundDetailView;

public final class DetailInfoUpdater implements Runnable
{
    private WeShopAroundDetailView view;
    
    public DetailInfoUpdater(WeShopAroundDetailView view)
    {
        this.view = view;
    }
    
    @Override
    public final void run()
    {
        if (WeShopAroundDetailView.getDetail(view) != null)
        {
            // A non-empty name fills both the name view and the activity title; an empty name sets
            // the title from a string resource instead.
            if (!WeShopAroundDetailView.getDetail(view).name.equals(""))
            {
                WeShopAroundDetailView.getNameView(view).setText(WeShopAroundDetailView.getDetail(view).name);
                WeShopAroundDetailView.getActivity(view).updateTitle(WeShopAroundDetailView.getDetail(view).name, null);
            }
            else
            {
                WeShopAroundDetailView.getActivity(view).setTitle(2131165703);
            }
            // The image is requested at 70 by 70 only when a URL is present.
            if (!WeShopAroundDetailView.getDetail(view).imageUrl.equals(""))
                WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view), WeShopAroundDetailView.getDetail(view).imageUrl,WeShopAroundDetailView.getImageView(view), 70, 70, "", 0);
            // Business hours always get the fixed label prefix, followed by the value or by a
            // placeholder when the value is empty.
            if (!WeShopAroundDetailView.getDetail(view).businessHours.equals(""))
                WeShopAroundDetailView.getHoursView(view).setText("营业时间: " + WeShopAroundDetailView.getDetail(view).businessHours);
            else 
                WeShopAroundDetailView.getHoursView(view).setText("营业时间: 暂无");
            if (!WeShopAroundDetailView.getDetail(view).address.equals(""))
                WeShopAroundDetailView.getAddressView(view).setText(WeShopAroundDetailView.getDetail(view).address);
            if (!WeShopAroundDetailView.getDetail(view).intro.equals(""))
                WeShopAroundDetailView.getIntroView(view).setText(WeShopAroundDetailView.getDetail(view).intro);
            // An empty phone shows a resource string in place of the number.
            if (!WeShopAroundDetailView.getDetail(view).phone.equals(""))
                WeShopAroundDetailView.getPhoneView(view).setText(WeShopAroundDetailView.getDetail(view).phone);
            else 
                WeShopAroundDetailView.getPhoneView(view).setText(2131165705);
            // The web view loads the page URL only when one is given; otherwise it keeps its
            // current content.
            if (!WeShopAroundDetailView.getDetail(view).pageUrl.equals(""))
                WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getDetail(view).pageUrl);
            if (!WeShopAroundDetailView.getDetail(view).remark.equals(""))
                WeShopAroundDetailView.getRemarkView(view).setText(WeShopAroundDetailView.getDetail(view).remark);
            // Only discount type 1 shows the badge, with a one-character label and a resource
            // colour; every other type hides it with INVISIBLE, which still keeps its layout
            // space.
            switch (WeShopAroundDetailView.getDetail(view).discountType)
            {
            case 1:
            	WeShopAroundDetailView.getDiscountView(view).setText("折");
            	WeShopAroundDetailView.getDiscountView(view).setBackgroundColor(view.getResources().getColor(2131230808)); 
            	break;
            default:
            	WeShopAroundDetailView.getDiscountView(view).setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}

/*
 * Opens the phone dialer prefilled with the detail's phone number; when the number is an empty
 * string the tap does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3679244.view.WeShopAroundDetailView;

public final class AroundDialClickListener implements View.OnClickListener
{
    private WeShopAroundDetailView view;
    private AroundDetailInfo detail;
    
    public AroundDialClickListener(WeShopAroundDetailView view, AroundDetailInfo detail)
    {
        this.view = view;
        this.detail = detail;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (!this.detail.phone.equals(""))
        {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.detail.phone));
            // ACTION_DIAL only fills in the dialer, so no call is placed until the user confirms
            // there.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(view).startActivity(intent);
        }
    }
}

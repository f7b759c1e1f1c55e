/*
 * Caches each half's row, image container, image, title and price views for a shop home row, so
 * that ShopHomeAdapter looks them up once per inflated row. The constructor ignores its view
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopShopHomeView;

//视图容器类
public final class ShopRowViewHolder {
	LinearLayout leftRow;
	LinearLayout rightRow;
	RelativeLayout leftImageContainer;
	RelativeLayout rightImageContainer;
	ImageView leftImage;
	ImageView rightImage;
	TextView leftTitle;
	TextView rightTitle;
	TextView leftPrice;
	TextView rightPrice;

	ShopRowViewHolder(WeShopShopHomeView homeView) {}
}

/*
 * Draws the rows of the nearby-deals list, each showing a shop's image, name, opening hours,
 * distance and a discount label. createItemView is the override that builds row views, and the
 * constructor forwards the activity, listener and list to BaseCommentAdapter. The shops list is
 * the same object the view fills with loaded results, so appended items appear once
 * notifyDataSetChanged is called.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.RoundImageView;
import cn.zhui.client3679244.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 优惠信息的数据适配器
 */
public final class AroundShopAdapter extends BaseCommentAdapter {
    private WeShopAroundView listView;
	private ArrayList shops = new ArrayList();
    private BaseActivity activity;
    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return shops.get(position);
    }

    /**
     * Package-private, so only code in this package, such as AroundShopsUpdateTask, creates it;
     * the shop list is stored by reference, not copied.
     */
    AroundShopAdapter(WeShopAroundView listView, BaseActivity activity,
                      CommentAdapterListener listener, ArrayList shops,
                      ListView listView1) {
    	super(activity, listener, shops);
        this.listView = listView;
        this.activity = activity;
        this.shops = shops;
        inflater = (LayoutInflater) activity.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return shops.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    protected final View createItemView(int position, View convertView,
                                 ViewGroup parent) {
    	AroundShopViewHolder holder;

        // A row is inflated from around_list_item only when there is nothing to recycle or the
        // recycled view is tagged with another holder type, so the cast in the else branch cannot
        // fail.
        if (convertView == null || convertView.getTag() == null ||
            !(convertView.getTag() instanceof AroundShopViewHolder)) {
        	
            convertView = inflater.inflate(R.layout.around_list_item, null);
            holder = new AroundShopViewHolder(this.listView);
            
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.avatar);
            holder.discountView = (TextView) convertView.findViewById(R.id.aroundinfo_discount);
            holder.shopNameView = (TextView) convertView.findViewById(R.id.aroundinfo_shopname);
            holder.hoursView = (TextView) convertView.findViewById(R.id.aroundinfo_openingtime);
            holder.distanceView = (TextView) convertView.findViewById(R.id.aroundinfo_dist);
            
            convertView.setTag(holder);
        } else {
            holder = (AroundShopViewHolder) convertView.getTag();
        }

        AroundDetailInfo shop = (AroundDetailInfo) shops.get(position);
        if (shop != null) {
        	// 显示优惠信息的图片
            if (!shop.imageUrl.equals("")) {
                // The image is requested at 70 by 70 through the activity's image loader; with an
                // empty URL no request is made and a recycled row keeps its old image.
                this.activity.imageLoader.loadImage(activity, shop.imageUrl,
                                      holder.avatarView, 70, 70, "", 0);
            }

            // 显示优惠信息的标题
            if (!shop.name.equals("")) {
            	// shopNameView shows the shop name, and discountView holds the discount label set
            	// below.
            	holder.shopNameView.setText(shop.name);
            }

            // 显示优惠信息的营业时间
            if (!shop.businessHours.equals("")) {
            	// Hours are always set, falling back to 暂无 when empty, so the hours line never
            	// shows a recycled value; name and distance are set only when non-empty.
            	holder.hoursView.setText("营业时间: " + shop.businessHours);
            } else {
            	holder.hoursView.setText("营业时间: 暂无");
            }
            
            // 显示优惠信息的距离
            if (!shop.distance.equals("")) {
            	holder.distanceView.setText(shop.distance);
            }

            // Discount type 1 shows the discount character on the color0C0C0C background (again
            // on a row recycled from another type); every other type hides the label.
            switch (shop.discountType) {
            case 1:
            	holder.discountView.setVisibility(View.VISIBLE);
            	holder.discountView.setText("折");
            	holder.discountView.setBackgroundColor(this.listView.getResources()
                                                     .getColor(
                                                         R.color.color0C0C0C));
                break;
            default:
            	// INVISIBLE rather than GONE keeps the label's space, so the row layout stays the
            	// same for every discount type.
            	holder.discountView.setVisibility(View.INVISIBLE);
                break;
            }
        }

        return convertView;
    }
}

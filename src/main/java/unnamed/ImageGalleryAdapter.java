/*
 * Feeds the product detail image gallery: each URL in the list becomes one image as wide as the
 * screen and 739/1000 as tall. Row views are inflated once and reused, with the ImageView kept as
 * the view's tag. Every bind asks the activity's image loader for a URL sized to those dimensions,
 * with the activity's default image as placeholder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopDetailPageView;

import java.util.List;

public final class ImageGalleryAdapter extends BaseAdapter {
   private WeShopDetailPageView detailView;
   /**
    * This is a raw list of URL strings; getView casts each element to String.
    */
   private List imageUrls;
   private LayoutInflater inflater;


   public ImageGalleryAdapter(WeShopDetailPageView view, List imageUrls) {
      this.detailView = view;
      this.imageUrls = imageUrls;
      this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
   }


   public final int getCount() {
      // The constructor keeps the caller's list rather than a copy, so the count follows that list
      // after any change once the gallery refreshes.
      return this.imageUrls.size();
   }

   public final Object getItem(int position) {
      return this.imageUrls.get(position);
   }

   public final long getItemId(int position) {
      // The position doubles as the id, so ids are not stable when the list changes.
      return position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ImageView imageView;
      if(convertView == null) {
         // Sizing happens only when a view is inflated; reused views keep the size set here.
         convertView = this.inflater.inflate(R.layout.detail_image_gallery_item, null);
         imageView = (ImageView)convertView.findViewById(R.id.detail_image_view);
         ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
         // For example, a 1080 px wide screen gives 1080 x 798, because 1080 * 739 / 1000 = 798.12
         // truncates to 798 in integer math.
         layoutParams.width = WeShopDetailPageView.getActivity(this.detailView).screenWidth;
         // height keeps a 0.739 aspect ratio of the width
         layoutParams.height = WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000;
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         // The tag holds the ImageView itself instead of a holder object, since it is the only
         // child view needed.
         convertView.setTag(imageView);
      } else {
         imageView = (ImageView)convertView.getTag();
      }

      // The same width and height go into both the image URL and the loader, matching the layout
      // size set at inflation.
      WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), (String)this.imageUrls.get(position), WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(this.detailView).defaultImage, WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000, null, 0);
      return convertView;
   }
}

/*
 * Fills a CommodityDetailPageView from loaded CommodityDetailData on the UI thread. It first
 * copies the notice, promotion, review and shop actions, the picture list and the related items
 * onto the view, because the click listeners it installs read those values back from the view
 * later. It then fills each section in turn: cover image, texts and prices, notice bar, promotion
 * bar, review bar, shop bar, related list and share button. Sections with empty text are hidden or
 * left unchanged. Whatever the data, it ends by handing the view's page data to the activity's
 * updatePage.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client3679244.view.CommodityDetailPageView;

/**
 * Holds the view, data and activity in package-visible fields, so the click listeners created here
 * can reach them through this instance.
 */
public final class UpdateViewRunnable implements Runnable {
    final CommodityDetailPageView detailView;
    /**
     * ShareClickListener reads the product name and pictures from this data.
     */
    final CommodityDetailData data;
    /**
     * Used for image loading and action dispatch; layout sizes, the image loader and cache, and
     * intents come from the view's own activity instead.
     */
    final Activity activity;

    public UpdateViewRunnable(CommodityDetailPageView view, CommodityDetailData data, Activity activity) {
        this.detailView = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With null data nothing on the view changes, but the page is still updated at the end.
        if (this.data != null) {
            // These setters come first because the bar and album listeners read the values back
            // through the view's getters when clicked, and the null checks below test these stored
            // actions.
            CommodityDetailPageView.setNoticeAction(this.detailView, this.data.product.noticeAction);
            CommodityDetailPageView.setPromotionAction(this.detailView, this.data.promotion.action);
            CommodityDetailPageView.setPictures(this.detailView, this.data.product.pictures);
            CommodityDetailPageView.setReviewAction(this.detailView, this.data.review.action);
            CommodityDetailPageView.setShopAction(this.detailView, this.data.shop.action);
            CommodityDetailPageView.setRelatedItems(this.detailView, this.data.relatedItems);

            if (this.data.product != null) {
                // 设置ImageView为相册的封面
                if (!CommodityDetailPageView.getPictures(this.detailView)[0].equals("")) {
                    // The first picture becomes the cover; an empty first entry leaves the cover
                    // unloaded and without an album click. The cover is square at 95% of screen
                    // width in integer arithmetic, e.g. 1080 * 95 / 100 = 1026 for both width and
                    // height.
                    int width = CommodityDetailPageView.getActivity(this.detailView).screenWidth * 95 / 100;
                    // The layout params are changed in place. The same width goes into the image
                    // URL and the loader, so the fetched image matches the view size.
                    CommodityDetailPageView.getCoverImage(this.detailView).getLayoutParams().width = width;
                    CommodityDetailPageView.getCoverImage(this.detailView).getLayoutParams().height = width;
                    CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity,
                            ApiClient.getImageUrl(this.activity, CommodityDetailPageView.getPictures(this.detailView)[0], width, width),
                            CommodityDetailPageView.getCoverImage(this.detailView), CommodityDetailPageView.getActivity(this.detailView).imageCache, width, width, null,
                            0);

                    // Tapping the cover opens the album with all pictures.
                    CommodityDetailPageView.getCoverImage(this.detailView).setOnClickListener(new OpenAlbumClickListener(this));
                }
                // 设置商品名称
                if (!this.data.product.name.equals("")) {
                    // Name, description and price are set only when non-empty, so an empty value
                    // keeps whatever the layout already shows.
                    CommodityDetailPageView.getNameText(this.detailView).setText(this.data.product.name);
                }
                // 设置商品描述
                if (!this.data.product.description.equals("")) {
                    CommodityDetailPageView.getDescriptionText(this.detailView).setText(this.data.product.description);
                }
                // 设置商品价格
                if (!this.data.product.price.equals("")) {
                    CommodityDetailPageView.getPriceText(this.detailView).setText(this.data.product.price);
                }
                // 设置市场价格
                if (!this.data.product.marketPrice.equals("")) {
                    // Market price, product number, stock and summary are shown only when
                    // non-empty and hidden otherwise. The market price is also drawn with a
                    // strike-through.
                    CommodityDetailPageView.getMarketPriceText(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getMarketPriceText(this.detailView).setText(this.data.product.marketPrice);
                    CommodityDetailPageView.getMarketPriceText(this.detailView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getMarketPriceText(this.detailView).setVisibility(View.GONE);
                }
                // 显示产品编号
                if (!this.data.product.productNumber.equals("")) {
                    CommodityDetailPageView.getProductNumberText(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getProductNumberText(this.detailView).setText(this.data.product.productNumber);
                } else {
                    CommodityDetailPageView.getProductNumberText(this.detailView).setVisibility(View.GONE);
                }
                // 显示商品库存
                if (!this.data.product.stock.equals("")) {
                    CommodityDetailPageView.getStockText(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getStockText(this.detailView).setText(this.data.product.stock);
                } else {
                    CommodityDetailPageView.getStockText(this.detailView).setVisibility(View.GONE);
                }
                // 显示商品简介
                if (!this.data.product.summary.equals("")) {
                    CommodityDetailPageView.getSummaryText(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getSummaryText(this.detailView).setText(this.data.product.summary);
                } else {
                    CommodityDetailPageView.getSummaryText(this.detailView).setVisibility(View.GONE);
                }
                // 显示商品通知栏
                if (this.data.product.notice != null && CommodityDetailPageView.getNoticeAction(this.detailView) != null) {
                    // Reaching here needs both notice data and a stored notice action; otherwise
                    // the bar is hidden. An invisible notice also hides it.
                    if (this.data.product.notice.visible) {
                        CommodityDetailPageView.getNoticeBar(this.detailView).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getNoticeBar(this.detailView).setClickable(true);
                        CommodityDetailPageView.getNoticeText(this.detailView).setText(this.data.product.notice.text);
                        // An enabled notice gets a background for style 0, 1 or 2 and a click
                        // listener. Other style values keep the current background but still get
                        // the listener. A disabled notice uses the style-0 background, and no
                        // listener is set here.
                        if (!this.data.product.notice.disabled) {
                            switch (this.data.product.notice.style) {
                            case 0:
                                CommodityDetailPageView.getNoticeBar(this.detailView).setBackgroundResource(2130837535);
                                break;

                            case 1:
                                CommodityDetailPageView.getNoticeBar(this.detailView).setBackgroundResource(2130837532);
                                break;

                            case 2:
                                CommodityDetailPageView.getNoticeBar(this.detailView).setBackgroundResource(2130837543);
                                break;
                            }
                            CommodityDetailPageView.getNoticeBar(this.detailView).setOnClickListener(new BannerClickListener(this));
                        } else {
                            CommodityDetailPageView.getNoticeBar(this.detailView).setBackgroundResource(2130837535);
                        }
                    } else {
                        CommodityDetailPageView.getNoticeBar(this.detailView).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getNoticeBar(this.detailView).setVisibility(View.GONE);
                }

                // 设置促销信息栏
                if (this.data.promotion.title.equals("")) {
                    // The promotion bar shows only when its title is non-empty. Content and note
                    // are filled only when non-empty, and the click listener is set only when a
                    // promotion action is stored.
                    CommodityDetailPageView.getPromotionBar(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getPromotionBar(this.detailView).setVisibility(View.VISIBLE);
                    if (!this.data.promotion.title.equals("")) {
                        CommodityDetailPageView.getPromotionTitleText(this.detailView).setText(this.data.promotion.title);
                    }
                    if (!this.data.promotion.content.equals("")) {
                        CommodityDetailPageView.getPromotionContentText(this.detailView).setText(this.data.promotion.content);
                    }
                    if (!this.data.promotion.note.equals("")) {
                        CommodityDetailPageView.getPromotionNoteText(this.detailView).setText(this.data.promotion.note);
                    }

                    if (CommodityDetailPageView.getPromotionAction(this.detailView) != null) {
                        CommodityDetailPageView.getPromotionBar(this.detailView).setOnClickListener(new PromotionBarClickListener(this));
                    }
                }

                // 设置评价栏
                if (this.data.review.notice != null && CommodityDetailPageView.getReviewAction(this.detailView) != null) {
                    // The review bar follows the same rules as the notice bar. It needs notice
                    // data and a review action and must be visible, and it uses the same three
                    // style backgrounds, with the style-0 background when disabled.
                    if (this.data.review.notice.visible) {
                        CommodityDetailPageView.getReviewBar(this.detailView).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getReviewBar(this.detailView).setClickable(true);
                        CommodityDetailPageView.getReviewText(this.detailView).setText(this.data.review.notice.text);
                        if (!this.data.review.notice.disabled) {
                            switch (this.data.review.notice.style) {
                            case 0:
                                CommodityDetailPageView.getReviewBar(this.detailView).setBackgroundResource(2130837535);
                                break;

                            case 1:
                                CommodityDetailPageView.getReviewBar(this.detailView).setBackgroundResource(2130837532);
                                break;

                            case 2:
                                CommodityDetailPageView.getReviewBar(this.detailView).setBackgroundResource(2130837543);
                                break;
                            }

                            CommodityDetailPageView.getReviewBar(this.detailView).setOnClickListener(new ReviewBarClickListener(this));
                        } else {
                            CommodityDetailPageView.getReviewBar(this.detailView).setBackgroundResource(2130837535);
                        }

                    } else {
                        CommodityDetailPageView.getReviewBar(this.detailView).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getReviewBar(this.detailView).setVisibility(View.GONE);
                }
                // 设置商家栏
                if (this.data.shop.name.equals("")) {
                    // The shop bar shows only when the shop name is non-empty.
                    CommodityDetailPageView.getShopBar(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getShopBar(this.detailView).setVisibility(View.VISIBLE);
                    if (!this.data.shop.logoUrl.equals("")) {
                        // The logo size is the logo view's current getWidth() passed through
                        // NetworkUtils.dipToPx, used for both dimensions of the URL and the
                        // loader.
                        int width = NetworkUtils.dipToPx(this.activity, CommodityDetailPageView.getShopLogo(this.detailView).getWidth());
                        CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity,
                                ApiClient.getImageUrl(this.activity, this.data.shop.logoUrl, width, width), CommodityDetailPageView.getShopLogo(this.detailView),
                                CommodityDetailPageView.getActivity(this.detailView).imageCache, width, width, null, 0);
                    }
                    if (!this.data.shop.name.equals("")) {

                        CommodityDetailPageView.getShopNameText(this.detailView).setText(this.data.shop.name);
                    }
                    if (!this.data.shop.iconUrl.equals("")) {

                        // 载入商家URL中的图标
                        int drawableres = NetworkUtils.getDrawableId(CommodityDetailPageView.getActivity(this.detailView), this.data.shop.iconUrl);
                        // A returned id of 0 makes the icon load from the URL itself as png, at
                        // the icon view's current width and height. Any other id is set directly
                        // as the image resource.
                        if (drawableres == 0) {
                            CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity, this.data.shop.iconUrl, CommodityDetailPageView.getShopIcon(this.detailView),
                                    CommodityDetailPageView.getActivity(this.detailView).imageCache, CommodityDetailPageView.getShopIcon(this.detailView).getWidth(),
                                    CommodityDetailPageView.getShopIcon(this.detailView).getHeight(), "png", 1);
                        } else {
                            CommodityDetailPageView.getShopIcon(this.detailView).setImageResource(drawableres);
                        }

                    }
                    // The shop entry, not the whole bar, gets the click listener, and only when a
                    // shop action is stored.
                    if (CommodityDetailPageView.getShopAction(this.detailView) != null) {

                        CommodityDetailPageView.getShopEntry(this.detailView).setOnClickListener(new ShopBarClickListener(this));
                    }
                }

                // 设置相关商品列表
                if (this.data.relatedItems != null && this.data.relatedItems.size() != 0 && !this.data.relatedItems.get(0).imageUrl.equals("")) {
                    // The related section shows only when the list is non-null, non-empty and its
                    // first item has an image URL. The adapter then reads the list stored on the
                    // view earlier.
                    CommodityDetailPageView.getRelatedLayout(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getRelatedList(this.detailView).setAdapter(new RelatedItemAdapter(this.detailView, CommodityDetailPageView.getActivity(this.detailView)));
                } else {
                    CommodityDetailPageView.getRelatedLayout(this.detailView).setVisibility(View.GONE);
                }

                // 设置分享图标
                CommodityDetailPageView.getShareButton(this.detailView).setImageResource(2130837627);
                // The share button gets its icon and listener whenever product data is present;
                // ShareClickListener sends the product name and first picture.
                CommodityDetailPageView.getShareButton(this.detailView).setOnClickListener(new ShareClickListener(this));
            }

        }
        // Runs last even for null data, so the activity refreshes with the view's current page
        // data after the widgets are set.
        CommodityDetailPageView.getActivity(this.detailView).updatePage(CommodityDetailPageView.getPageData(this.detailView));
    }

}

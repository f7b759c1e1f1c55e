/*
 * Holds the pair of goods for one list row. ShopHomeAdapter hides the right half when rightItem is
 * null.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopShopHomeView;

/**
 * 商品列表每行数据
 */
public final class ShopRowData {
	public ListItem leftItem;
	public ListItem rightItem;

	public ShopRowData(WeShopShopHomeView homeView) {}
}

/*
 * Shows a paged, pull-to-refresh list of products. asyncData loads one page through
 * Api.getAllProduct, using type, page and mPerpage, and the reply goes to callBack. matchListItem
 * turns each ShopType.shop into a row and turns the string "bottom" into a footer. Each row shows
 * the title, price, category and an image that loads asynchronously. Its state and delete buttons
 * depend on the product status. The listeners that shelve, unshelve and delete get this list, and
 * updateCallBack is exposed for the replies to those actions.
 */
package com.zj360.app.shop.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mslibs.api.CallBack;
import com.mslibs.widget.MSListViewItem;
import com.mslibs.widget.MSListViewParam;
import com.mslibs.widget.MSPullListView;
import com.zj360.app.shop.MainApplication;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.ShopType;
import com.zj360.app.shop.widget.FLActivity;

import unnamed.ShopListLoadCallback;
import unnamed.ShopOperationCallback;
import unnamed.ShopListTagClickListener;
import unnamed.ShopOffShelfClickListener;
import unnamed.ShopOnShelfClickListener;
import unnamed.ShopDeleteClickListener;

public class ShopList extends MSPullListView {

	private final String tag = "shopList";

	private MainApplication app;

	private View.OnClickListener itemClickListener;
	private String listTitle = "";

	public boolean reachedEnd;

	/**
	 * Product filter passed to getAllProduct. Unlike OrderTakeList, Bytype here restarts the list
	 * with initStart rather than refreshStart.
	 */
	int type = 0;
	public int shopStatus = 0;
	/**
	 * Only the first asyncData call shows the loading layout.
	 */
	boolean firstLoad = true;

	public ShopList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		app = ((FLActivity) activity).mApp;
		initStart();
	}

	public ShopList(PullToRefreshListView listView, Activity activity, int type) {
		super(listView, 2, activity);
		app = ((FLActivity) activity).mApp;
		this.type = type;
		initStart();
	}

	/**
	 * Static accessor that gives code outside the class the private app.
	 */
	public static MainApplication getApp(ShopList list) {
		return list.app;
	}

	public void Bytype(int type) {
		this.type = type;
		initStart();
	}

	public void refresh() {
		refreshStart();
	}
	@Override
	public void ensureUi() {
		mPerpage =10;
		super.ensureUi();
		itemClickListener = new ShopListTagClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object item, int position) {
		MSListViewParam param;
        if (item instanceof ShopType.shop) {
            ShopType.shop shop = (ShopType.shop) item;

            MSListViewItem rsItem = new MSListViewItem(position, mActivity, R.layout.list_item_shop, itemClickListener);
            param = new MSListViewParam(R.id.shop_item_title, shop.title,true);
            rsItem.add(param);

			// The price is shown as received, with no trimming or formatting.
			String  price= "价格：￥"+shop.price;
            param = new MSListViewParam(R.id.shop_item_price,price ,true);
            rsItem.add(param);

			String type = "";
			// A null or empty category falls back to a single space rather than an empty string.
			if(shop.category_name != null && shop.category_name.length() > 0){
				type = shop.category_name ;
			}else {
				type = " ";
			}
            param = new MSListViewParam(R.id.shop_item_type, type,true);
            rsItem.add(param);


            // Starts with the home_c6 drawable and loads the real image asynchronously.
            // shop.picture is stored as the item tag.
            param = new MSListViewParam(R.id.shop_icon, R.drawable.home_c6,true);
            param.setImgAsync(true, mContext);
            param.setItemTag(shop.picture);
            rsItem.add(param);
			MSListViewParam item_btn = null;
            MSListViewParam item_btn_del = null;

            // Status 1 shows "下架" with an off-shelf listener, and delete is flagged false. Status
            // 2 shows "上架" with an on-shelf listener, and delete is flagged true with its own
            // listener. Any other status flags both buttons false and attaches no listener.
            if(shop.status == 1){
                item_btn = new MSListViewParam(R.id.shop_item_state, "下架",true);
                item_btn.setOnclickLinstener(new ShopOffShelfClickListener(this, shop));

                item_btn_del = new MSListViewParam(R.id.shop_item_delete, "",false);
            }else if(shop.status == 2){
                item_btn = new MSListViewParam(R.id.shop_item_state, "上架",true);
                item_btn.setOnclickLinstener(new ShopOnShelfClickListener(this, shop));

                item_btn_del = new MSListViewParam(R.id.shop_item_delete, "删除",true);
                item_btn_del.setOnclickLinstener(new ShopDeleteClickListener(this, shop));

            }else{
                item_btn = new MSListViewParam(R.id.shop_item_state, "下架",false);
                item_btn_del = new MSListViewParam(R.id.shop_item_delete, "删除",false);
            }

            rsItem.add(item_btn);
            rsItem.add(item_btn_del);

            return rsItem;
		} else if (item.equals("bottom")) {
			// footer
			MSListViewItem rsItem = new MSListViewItem(position, mActivity,
					R.layout.list_item_bottom, itemClickListener);

			// Both branches use the same tip text. Only the flag argument follows reachedEnd.
			if (reachedEnd) {
				param = new MSListViewParam(
                        R.id.item_list_tip, "已经到底啦 ！", true);
			} else {
				param = new MSListViewParam(
                        R.id.item_list_tip, "已经到底啦 ！", false);
			}
			rsItem.add(param);
			return rsItem;
		}

		return null;
	}

	@Override
	public void asyncData() {
		if(firstLoad){
			((FLActivity)mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		//传入页数
		Api rsApi = new Api(callBack, app);
		// page and mPerpage (set to 10 in ensureUi) come from the MSPullListView base.
		rsApi.getAllProduct(type, page, mPerpage);
        rsApi = null;
	}

	CallBack callBack = new ShopListLoadCallback(this);

	/**
	 * Public so that code outside this class can use it as the reply handler for product updates.
	 */
	public CallBack updateCallBack = new ShopOperationCallback(this);

}

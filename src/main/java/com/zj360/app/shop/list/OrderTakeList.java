/*
 * Shows a paged, pull-to-refresh list of takeout orders. asyncData asks Api.getOrderTakeout for
 * one page, using the current type, page and mPerpage, and the reply goes to callBack.
 * matchListItem then turns each row object into a view item. There are three kinds of row: the
 * string "title", which becomes a statistics summary built from takeOutList.statistics;
 * TakeOutList.TakeOut orders; and the string "bottom", which is the footer. ensureUi fixes the
 * page size and creates the click listener that every row shares. Bytype changes the order filter
 * and reloads the list.
 */
package com.zj360.app.shop.list;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mslibs.api.CallBack;
import com.mslibs.utils.MsStringUtils;
import com.mslibs.widget.MSListViewItem;
import com.mslibs.widget.MSListViewParam;
import com.mslibs.widget.MSPullListView;
import com.zj360.app.shop.MainApplication;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.TakeOutList;
import com.zj360.app.shop.util.Validate;
import com.zj360.app.shop.widget.FLActivity;

import unnamed.OrderTakeListLoadCallback;
import unnamed.OrderTakeListTagClickListener;
import unnamed.OrderTakeItemClickListener;

public class OrderTakeList extends MSPullListView {
	private final String tag = "OrderTakeList";

	private MainApplication app;

	private View.OnClickListener itemClickListener;

	public TakeOutList takeOutList;

	public boolean reachedEnd;

	/**
	 * Order filter sent as the first argument of getOrderTakeout. It defaults to 0 and is set by
	 * the three-argument constructor or by Bytype.
	 */
	int type = 0;

	private String statisticsText = "";

	/**
	 * Only the first asyncData call shows the loading layout; later pages and refreshes load
	 * without it.
	 */
	boolean firstLoad = true;

	public OrderTakeList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		// The activity must be an FLActivity, or this cast throws ClassCastException. The app
		// taken from it is handed to every Api built in asyncData.
		app = ((FLActivity) activity).mApp;
		initStart();
	}

	public OrderTakeList(PullToRefreshListView listView, Activity activity, int type) {
		super(listView, 2, activity);
		app = ((FLActivity) activity).mApp;
		this.type = type;
		initStart();
	}

	/**
	 * Stores the new filter before calling refreshStart, so the reload already uses it.
	 */
	public void Bytype(int type) {
		this.type = type;
		refreshStart();
	}

	public void refresh() {
		refreshStart();
	}

	@Override
	public void ensureUi() {
		// Each request asks for 10 rows, because asyncData passes mPerpage to the API.
		mPerpage = 10;
		super.ensureUi();
		itemClickListener = new OrderTakeListTagClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object item, int position) {
		MSListViewParam param;
		// title
		if (item.equals("title")) {
			MSListViewItem rsItem = new MSListViewItem(position, mActivity, R.layout.item_order_statistics,
					itemClickListener);
			if (takeOutList.statistics != null) {
				// pay is the delivery fee, total minus product price rounded to the fen, e.g. 58.5 - 50 =
				// 8.5. It stays 0 when either price is missing.
				double pay = 0.00;
				if (takeOutList.statistics.productPrice != null && takeOutList.statistics.totalPrice != null) {
					pay = Math.round((MsStringUtils.str2double(takeOutList.statistics.totalPrice) - MsStringUtils.str2double(takeOutList.statistics.productPrice)) * 100) / 100.0;
				}
				// The highlight offsets below depend on the exact wording of this text. If a word,
				// space or comma changes, the offsets must change too.
				statisticsText = "共计 " + takeOutList.statistics.sum + " 笔订单,"
						+ "消费总额 " + Validate.subZeroAndDot(takeOutList.statistics.totalPrice) + " 元,"
						+ "其中菜品金额 " + Validate.subZeroAndDot(takeOutList.statistics.productPrice) + " 元，"
						+ "外卖费用 " + Validate.subZeroAndDot(pay + "") + " 元";
				// highlight the numbers inside the summary text
				int sumLength = takeOutList.statistics.sum.length();
				int totalLength = Validate.subZeroAndDot(takeOutList.statistics.totalPrice).length();
				int productLength = Validate.subZeroAndDot(takeOutList.statistics.productPrice).length();
				int payLength = Validate.subZeroAndDot(pay + "").length();
				SpannableStringBuilder style = new SpannableStringBuilder(statisticsText);
				int color = mActivity.getResources().getColor(R.color.myAccount_yello);
				// sumStart is 3, the length of "共计 ". The gap of 10 is " 笔订单," (5 chars) plus
				// "消费总额 " (5). The next gap of 10 is " 元," (3) plus "其中菜品金额 " (7). The gap of 8 is
				// " 元，" (3) plus "外卖费用 " (5). For example, sum "12" gives a sum span of 3 to 5,
				// and totalStart is 15.
				int sumStart = 3;
				int totalStart = sumStart + sumLength + 10;
				int productStart = totalStart + totalLength + 10;
				int payStart = productStart + productLength + 8;
				style.setSpan(new ForegroundColorSpan(color), sumStart, sumStart + sumLength,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				style.setSpan(new ForegroundColorSpan(color), totalStart, totalStart + totalLength,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				style.setSpan(new ForegroundColorSpan(color), productStart, productStart + productLength,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				style.setSpan(new ForegroundColorSpan(color), payStart, payStart + payLength,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				rsItem.add(new MSListViewParam(R.id.order_statistics_num,
						style,
						true));
				// The summary was already added to rsItem, so in this branch the shared rsItem.add
				// call below receives null.
				param = null;
			} else {
				// With no statistics, the row gets only an empty order_statistics entry with false
				// as its flag.
				param = new MSListViewParam(R.id.order_statistics, "", false);
			}
			rsItem.add(param);

			return rsItem;
		} else if (item instanceof TakeOutList.TakeOut) {
			TakeOutList.TakeOut order = (TakeOutList.TakeOut) item;
			MSListViewItem rsItem = new MSListViewItem(position, mActivity, R.layout.item_order_takeout, itemClickListener);

			param = new MSListViewParam(R.id.order_user_tel, order.order_sn, true);
			rsItem.add(param);

			param = new MSListViewParam(R.id.order_delivery_time, order.arrive_datetime, true);
			rsItem.add(param);

			param = new MSListViewParam(R.id.order_user_address, order.address, true);
			rsItem.add(param);

			param = new MSListViewParam(R.id.order_create_time, order.created_at, true);
			rsItem.add(param);
			
			// Shows the price with the ￥ prefix after Validate.subZeroAndDot has trimmed it.
			param = new MSListViewParam(R.id.order_account, "￥"+Validate.subZeroAndDot(order.price), true);
			rsItem.add(param);

			// Status codes map as follows. "0" means 待付款 for 在线支付 orders and 待确认 otherwise. "1"
			// means 待确认, "7" means 配送中, and "8" and "9" both mean 已完成. Any other value, null
			// included, shows 已取消.
			String status = "";
			if ("0".equals(order.status)) {
				if (order.type.equals("在线支付")) {
					status = "待付款";
				} else
					status = "待确认";
			} else if ("1".equals(order.status)) {
				status = "待确认";
			} else if ("7".equals(order.status)) {
				status = "配送中";
			} else if ("8".equals(order.status)) {
				status = "已完成";
			} else if ("9".equals(order.status)) {
				status = "已完成";
			} else {
				status = "已取消";
			}
			param = new MSListViewParam(R.id.order_status, status, true);
			rsItem.add(param);

			// order_state gets empty text and a click listener tied to this specific order.
			param = new MSListViewParam(R.id.order_state, "", true);
            param.setOnclickLinstener(new OrderTakeItemClickListener(this, order));
            rsItem.add(null);
            rsItem.add(param);
			return rsItem;
		} else if (item.equals("bottom")) {
			// footer
			MSListViewItem rsItem = new MSListViewItem(position, mActivity,
					R.layout.list_item_bottom, itemClickListener);

			// Both branches use the same tip text. Only the third MSListViewParam argument follows
			// reachedEnd.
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
		if(firstLoad) {
			((FLActivity) mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		//传入页数
		Api rsApi = new Api(callBack, app);
		// page comes from the MSPullListView base, so the same call serves both a first load and
		// later pages.
		rsApi.getOrderTakeout(type, page, mPerpage);
		rsApi = null;
	}

	/**
	 * Receives the page requested in asyncData and is built with this list instance.
	 */
	CallBack callBack = new OrderTakeListLoadCallback(this);
}

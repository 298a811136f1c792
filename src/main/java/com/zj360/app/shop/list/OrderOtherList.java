/*
 * Shows orders page by page in a pull-to-refresh list, ten per request, filtered by type, using
 * the same row layouts as the reserve-order list. asyncData sends type, page and page size to
 * Api.getOrderList through one shared callback. matchListItem maps "title" to a header whose count
 * and total come from orderList.statistics, each OrderFood to a row with status label and a detail
 * button wired to OrderOtherItemClickListener, and "bottom" to the end-of-list row governed by
 * noMoreData.
 */
package com.zj360.app.shop.list;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mslibs.api.CallBack;
import com.mslibs.widget.MSListViewItem;
import com.mslibs.widget.MSListViewParam;
import com.mslibs.widget.MSPullListView;
import com.zj360.app.shop.MainApplication;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.OrderList;
import com.zj360.app.shop.util.Validate;
import com.zj360.app.shop.widget.FLActivity;

import unnamed.OrderOtherItemClickListener;
import unnamed.OrderOtherListLoadCallback;
import unnamed.OrderOtherListTagClickListener;

public class OrderOtherList extends MSPullListView{
	public OrderList orderList;
	public boolean noMoreData; // 是否到底
	private final String tag="OrderFoodList";
	private View.OnClickListener clickListener;
	private String title = "";
	int type=0;
	boolean firstLoad = true;
	CallBack callBack = new OrderOtherListLoadCallback(this);
	private MainApplication app;

	public OrderOtherList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		// The activity must be an FLActivity, or the cast throws a ClassCastException.
		app = ((FLActivity)activity).mApp;
		initStart();
	}

	public OrderOtherList(PullToRefreshListView listView, Activity activity, int type) {
		super(listView, 2, activity);
		app = ((FLActivity)activity).mApp;
		// Stored before initStart, so anything initStart sets off already sees this type.
		this.type = type;
		initStart();
	}

	public void Bytype(int type){
		// Later getOrderList requests use this type, and the header statistics appear only for
		// type 0.
		this.type = type;
		refreshStart();
	}

	public void refresh() {
		refreshStart();
	}

	@Override
	public void ensureUi() {
		// Assigned before the base ensureUi runs, so that code sees a page size of 10.
		mPerpage=10;
		super.ensureUi();
		clickListener = new OrderOtherListTagClickListener(this);
	}


	@Override
	public MSListViewItem matchListItem(Object obj, int position) {
		// Remains null for any object that is not "title", an OrderFood or "bottom".
		MSListViewItem item=null;
		if (obj.equals("title")) {
			item = new MSListViewItem(position, mActivity, R.layout.m_list_order_header,clickListener);
			// orderList must be non-null once a title row is matched.
			if (orderList.statistics!=null&&type==0) {
				title = "共计 "+orderList.statistics.sum+" 笔订单，消费总额 "+Validate.subZeroAndDot(orderList.statistics.totalPrice)+" 元";
				SpannableStringBuilder style= new SpannableStringBuilder(title);
				int sum = orderList.statistics.sum.length();
				int total = Validate.subZeroAndDot(orderList.statistics.totalPrice).length();
				// The prefix is three characters long, so the count spans 3 to 3+sum. For example,
				// a count "7" is coloured from 3 to 4.
				style.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.danger)),3,3+sum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Ten characters sit between count and total, so the total starts at 13+sum. With
				// count "7" and a formatted total "120", indexes 14 to 17 are coloured. This span
				// also grows over text inserted at its end.
				style.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.danger)),13+sum,13+sum+total, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				item.add(new MSListViewParam(R.id.order_food_summary,style,true));
				item.add(new MSListViewParam(R.id.order_food_title,"",true));
			}else {
				item.add(new MSListViewParam(R.id.order_food_title,"",false));
			}
		}
		else if (obj instanceof OrderList.OrderFood) {
			OrderList.OrderFood entity=(OrderList.OrderFood)obj;
			item = new MSListViewItem(position, mActivity, R.layout.m_list_order_food,clickListener);
			item.add(new MSListViewParam(R.id.order_FOOD_num,entity.order_sn,true));
			item.add(new MSListViewParam(R.id.order_name,entity.contact,true));
			item.add(new MSListViewParam(R.id.order_tel,entity.contact_tel,true));
			item.add(new MSListViewParam(R.id.order_time,entity.created_at,true));
			item.add(new MSListViewParam(R.id.order_price,"\uffe5"+Validate.subZeroAndDot(entity.price),true));
			MSListViewParam status = null;
			if (entity.status!=null) {
				// Non-numeric status text makes Integer.valueOf throw; a code outside 0 to 6 keeps
				// status null.
				switch (Integer.valueOf(entity.status)) {
					case 0:
						status = new MSListViewParam(R.id.order_pay_status,"等待付款",true);
						break;
					case 1:
						status = new MSListViewParam(R.id.order_pay_status,"等待消费",true);
						break;
					case 2:
						status = new MSListViewParam(R.id.order_pay_status,"已完成",true);
						break;
					case 3:
						status = new MSListViewParam(R.id.order_pay_status,"退款成功",true);
						break;
					case 4:
						status = new MSListViewParam(R.id.order_pay_status,"已关闭",true);
						break;
					case 5:
						status = new MSListViewParam(R.id.order_pay_status,"退款中",true);
						break;
					case 6:
						status = new MSListViewParam(R.id.order_pay_status,"已消费",true);
						break;
				}
			}
			MSListViewParam more = new MSListViewParam(R.id.order_detail,"",true);
			more.setOnclickLinstener(new OrderOtherItemClickListener(this,entity));
			item.add(status);
			item.add(more);
		}
		// 没有更多
		else if (obj.equals("bottom")) {
			item = new MSListViewItem(position, mActivity,  R.layout.m_list_bottom,clickListener);
			// Both branches set the same text; only the third argument follows noMoreData.
			if(noMoreData){
				item.add(new MSListViewParam(R.id.bottom_text,"已经到底啦 ！",true));
			}else{
				item.add(new MSListViewParam(R.id.bottom_text,"已经到底啦 ！",false));
			}
		}
		return item;
	}

	@Override
	public void asyncData() {
		// Only the first request shows the loading layout; firstLoad is never set back to true.
		if(firstLoad){
			((FLActivity) mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		new Api(callBack, app).getOrderList(type,page,mPerpage);
	}
}

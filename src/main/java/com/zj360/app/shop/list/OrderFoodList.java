/*
 * Shows reserve orders page by page in a pull-to-refresh list, ten per request, filtered by type.
 * asyncData sends type, page and page size to Api.getOrderReserve through one shared callback.
 * matchListItem maps each row object to a view item: "title" gives a header with order count and
 * total spend, taken from orderList.statistics; an OrderFood gives an order row with its status
 * label and a detail button; "bottom" gives the end-of-list row. Changing type through the
 * constructor or Bytype affects every later request.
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

import unnamed.OrderFoodItemClickListener;
import unnamed.OrderFoodListLoadCallback;
import unnamed.OrderFoodListTagClickListener;

public class OrderFoodList extends MSPullListView{
	public OrderList orderList;
	public boolean noMoreData; // 是否到底
	private final String tag="OrderFoodList";
	private View.OnClickListener clickListener;
	private String title = "";
	int type=0;
	boolean firstLoad = true;
	CallBack callBack = new OrderFoodListLoadCallback(this);
	private MainApplication app;

	public OrderFoodList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		// The activity must be an FLActivity, or the cast throws a ClassCastException.
		app = ((FLActivity)activity).mApp;
		initStart();
	}

	public OrderFoodList(PullToRefreshListView listView, Activity activity, int type) {
		super(listView, 2, activity);
		app = ((FLActivity)activity).mApp;
		// type is stored before initStart, so anything initStart sets off already uses it.
		this.type = type;
		initStart();
	}

	public void Bytype(int type){
		// Later asyncData calls pass this type to getOrderReserve, and the header shows statistics
		// only when it is 0.
		this.type = type;
		refreshStart();
	}

	public void refresh() {
		refreshStart();
	}

	@Override
	public void ensureUi() {
		// Set before the base ensureUi so that code already sees a page size of 10.
		mPerpage=10;
		super.ensureUi();
		clickListener = new OrderFoodListTagClickListener(this);
	}


	@Override
	public MSListViewItem matchListItem(Object obj, int position) {
		MSListViewItem item=null;
		// Checked before the OrderFood case. A null obj reaching this line throws a
		// NullPointerException.
		if (obj.equals("title")) {
			item = new MSListViewItem(position, mActivity, R.layout.m_list_order_header,clickListener);
			// orderList must already be set here. For a type other than 0, or with no statistics,
			// only the title param is added.
			if (orderList.statistics!=null&&type==0) {
				title = "共计 "+orderList.statistics.sum+" 笔订单，消费总额 "+Validate.subZeroAndDot(orderList.statistics.totalPrice)+" 元";
				SpannableStringBuilder style= new SpannableStringBuilder(title);
				int sum = orderList.statistics.sum.length();
				int total = Validate.subZeroAndDot(orderList.statistics.totalPrice).length();
				// The prefix before the count is three characters, two Han characters and a space,
				// so the count occupies indexes 3 to 3+sum. For example, sum "12" is coloured from
				// 3 to 5.
				style.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.danger)),3,3+sum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The text between count and total is ten characters, so the total starts at
				// 13+sum. With sum "12" and a formatted total of length 4, indexes 15 to 19 are
				// coloured.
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
			// The fullwidth yen sign is prefixed to the formatted price.
			item.add(new MSListViewParam(R.id.order_price,"\uffe5"+Validate.subZeroAndDot(entity.price),true));
			MSListViewParam status = null;
			if (entity.status!=null) {
				// Integer.valueOf throws NumberFormatException for non-numeric text; codes outside
				// 0 to 6 leave status null.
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
			more.setOnclickLinstener(new OrderFoodItemClickListener(this,entity));
			item.add(status);
			item.add(more);
		}
		// 没有更多
		else if (obj.equals("bottom")) {
			item = new MSListViewItem(position, mActivity,  R.layout.m_list_bottom,clickListener);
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
		// The loading layout appears only on the first request.
		if(firstLoad){
			((FLActivity) mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		new Api(callBack, app).getOrderReserve(type,page,mPerpage);
	}
}

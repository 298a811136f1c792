/*
 * Shows one takeout order: on creation it hides the content, shows a loading layout and requests
 * the order named by the "order_sn" intent extra through Api, with detailCallBack receiving the
 * result. The views and the detail, orderSn, loadFailed and orderAction fields are public, and
 * each callback and listener class here is built with this activity. setMenu and showTimeInfo
 * render parts of a loaded TakeOutDetail. showTimeInfo reads activity.detail, so detail must be
 * set before it is called.
 */
package com.zj360.app.shop.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.TakeOutDetail;
import com.zj360.app.shop.type.TakeOutDetail.MealMenu;
import com.zj360.app.shop.type.TakeOutDetail.Time;
import com.zj360.app.shop.util.AsyncImageUtils;
import com.zj360.app.shop.util.Validate;
import com.zj360.app.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.TakeOrderViewSureCallback;
import unnamed.TakeOrderDetailCallBack;
import unnamed.CallPhoneClickListener;
import unnamed.ConfirmTakeOrderClickListener;
import unnamed.RejectTakeOrderClickListener;
import unnamed.CallContactOrFinishClickListener;

public class TakeOrderViewActivity extends NavbarActivity {
	
	public TextView orderSnText;
	
	public TextView statusText;
	public TextView createdText;
	public TextView contactText;
	
	public TextView receiverText;
	public TextView contactTelText;
	
	
	public TextView invoiceText;
	public TextView deliveryText;
	public TextView addressText;
	
	public TextView priceText;
	public TextView remarkText;
	public TextView timeText;
	
	public ScrollView scrollView;
	
	LinearLayout menuContainer;
	public LinearLayout extraContainer;
	
	Button confirmButton;
	Button cancelButton;
	Button callButton;
	
	public TakeOutDetail detail;
	
	public String orderSn;
	public boolean loadFailed = false;
	
	private LayoutInflater inflater;
	public int orderAction = 2;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_takeorder_view);
		
		// The inflater is kept for setMenu, which inflates one row per menu item.
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		
		// linkUiVar must run first because bindListener and ensureUi use the views it looks up,
		// and those fields would still be null otherwise.
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		
		callButton = (Button) findViewById(R.id.activity_take_order_view_call_btn);
		
		scrollView = (ScrollView) findViewById(R.id.activity_takeorder_scrollView);
		
		orderSnText = (TextView) findViewById(R.id.activity_takeorder_view_title_text);
		
		statusText = (TextView) findViewById(R.id.activity_takeorder_view_name_text);
		createdText = (TextView) findViewById(R.id.activity_takeorder_view_phone_text);
		contactText = (TextView) findViewById(R.id.activity_takeorder_view_address_text);
		
		receiverText = (TextView) findViewById(R.id.activity_takeorder_view_total_text);
		contactTelText = (TextView) findViewById(R.id.activity_takeorder_view_pay_text);

		invoiceText = (TextView) findViewById(R.id.activity_takeorder_view_remark_text);
		deliveryText = (TextView) findViewById(R.id.activity_takeorder_view_delivery_text);
		addressText = (TextView) findViewById(R.id.activity_takeorder_view_count_text);
		priceText = (TextView) findViewById(R.id.activity_takeorder_view_price_text);
		
		remarkText = (TextView) findViewById(R.id.activity_takeorder_view_status_text);
		timeText = (TextView) findViewById(R.id.activity_takeorder_view_time_text);
		
		menuContainer = (LinearLayout) findViewById(R.id.activity_takeorder_view_menu_container);
		extraContainer = (LinearLayout) findViewById(R.id.activity_takeorder_view_extra_container);
		
		confirmButton = (Button) findViewById(R.id.activity_takeorder_view_refund_btn);
		cancelButton = (Button) findViewById(R.id.activity_takeorder_view_cancel_btn);
		
		
	}

	@Override
	public void bindListener() {
		
		callButton.setOnClickListener(new CallPhoneClickListener(this));
		
		confirmButton.setOnClickListener(new ConfirmTakeOrderClickListener(this));
		
		cancelButton.setOnClickListener(new RejectTakeOrderClickListener(this));
		
	}

	@Override
	public void ensureUi() {
		
		setNavbarTitleText("订单详情");
		
		// 先把主界面隐藏，再加载等待对话框
		scrollView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		
		// If the extra is absent, getStringExtra returns null, and that null is what gets
		// requested.
		orderSn = getIntent().getStringExtra("order_sn");
		// detailCallBack is a field initializer, so it already exists when onCreate reaches this
		// call.
		new Api(detailCallBack, mApp).takeoutOrderInfo(orderSn);
		
		// The navbar's sure button gets its listener here rather than in bindListener.
		getSure().setOnClickListener(new CallContactOrFinishClickListener(this));
		
	}
	
	public void setMenu(ArrayList<MealMenu> menu){
		
		// Clearing first lets setMenu be called again without stacking rows. An empty list leaves
		// the container empty.
		menuContainer.removeAllViews();
		
		for(int i=0; i<menu.size(); i++){
			// Inflating with a null root drops the row root's layout_ attributes. addView then
			// gives the row the container's default params.
			View view = inflater.inflate(R.layout.list_order_menu_item, null);
			menuContainer.addView(view);
			
			ImageView image = (ImageView)view.findViewById(R.id.list_menu_image);
			TextView contentText = (TextView)view.findViewById(R.id.list_menu_content_text);
			TextView priceText = (TextView)view.findViewById(R.id.activity_reply_list_hint_textview);
			
			AsyncImageUtils.setImagePicasso(mContext, image, menu.get(i).picture, R.drawable.default_noproduct);
			contentText.setText(menu.get(i).name);
			// Each row reads "￥", then the price after Validate.subZeroAndDot, then " X " and the
			// quantity; a num of 2 ends the text with " X 2".
			priceText.setText("￥"+Validate.subZeroAndDot(menu.get(i).price)+" X "+menu.get(i).num);
		}
		
	}
	
	/**
	 * Builds the multi-line time text from activity.detail.created_at, then appends one line per
	 * entry in times whose type is "2" to "7", in list order, each formatted by
	 * Validate.timeToString2. Other types add nothing, and every entry needs a non-null type for
	 * equals.
	 */
	public static void showTimeInfo(TakeOrderViewActivity activity, ArrayList<Time> times){
		activity.timeText.setText("提交时间："+activity.detail.created_at);
		
		String time = "提交时间："+activity.detail.created_at;
		
		for(int i=0; i<times.size(); i++){
			// Example: entries of type "2" then "3" append a confirmation line and then a delivery
			// line. Types "2" and "6" both produce the 确认时间 label.
			if(times.get(i).type.equals("2")){
				time = time+"\n确认时间："+Validate.timeToString2(times.get(i).time);
			}else if(times.get(i).type.equals("3")){
				time = time+"\n送达时间："+Validate.timeToString2(times.get(i).time);
			}else if(times.get(i).type.equals("4")){
				time = time+"\n用户确认时间："+Validate.timeToString2(times.get(i).time);
			}else if(times.get(i).type.equals("5")){
				time = time+"\n取消时间："+Validate.timeToString2(times.get(i).time);
			}else if(times.get(i).type.equals("6")){
				time = time+"\n确认时间："+Validate.timeToString2(times.get(i).time);
			}else if(times.get(i).type.equals("7")){
				time = time+"\n申请退款时间："+Validate.timeToString2(times.get(i).time);
			}
		}
		
		activity.timeText.setText(time);
	}

	/**
	 * These initializers run during construction, so both callbacks exist before onCreate, and
	 * each receives this activity.
	 */
	public CallBack detailCallBack = new TakeOrderDetailCallBack(this);
	public CallBack orderCallBack = new TakeOrderViewSureCallback(this);
	
}

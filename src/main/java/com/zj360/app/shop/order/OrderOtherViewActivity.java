/*
 * Shows the details of one non-food order. It follows the same flow as the food order screen:
 * ensureUi hides the content, shows a loading layout and calls Api.orderInfo with the "order_sn"
 * extra, and apiCallBack receives the reply. The public fields are left for that callback and for
 * the listeners, which hold this activity. This screen has no reserve time, people, room or remark
 * fields. setTime reads orderDetail, so the callback must assign orderDetail before calling
 * setTime.
 */
package com.zj360.app.shop.order;

import android.app.Activity;
import android.content.Intent;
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
import com.zj360.app.shop.type.OrderDetail;
import com.zj360.app.shop.type.OrderDetail.OrderMenu;
import com.zj360.app.shop.type.OrderDetail.Time;
import com.zj360.app.shop.util.AsyncImageUtils;
import com.zj360.app.shop.util.Validate;
import com.zj360.app.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.OrderOtherViewCallback;
import unnamed.OrderOtherViewCallPhoneClickListener;
import unnamed.OrderOtherViewCallConfirmClickListener;

public class OrderOtherViewActivity extends NavbarActivity{
	public ScrollView scrollView;
	Button callButton;
	public TextView orderSnText, statusText, createdText, priceText, contactText, contactTelText,
        timeText;
    LinearLayout menuContainer, infoContainer;
	Button actionButton1, actionButton2;
	private LayoutInflater layoutInflater;

	public OrderDetail orderDetail;
	public boolean loadFailed = false;
	
	String orderSn;
	int type = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.activity_other_order_view);
	    // The inflater is obtained once here and reused by setMenu for every item row.
	    layoutInflater = (LayoutInflater)mActivity.getBaseContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	    
	    linkUiVar();
	    bindListener();
	    ensureUi();
	}
	
	@Override
	public void linkUiVar(){
		callButton = (Button)findViewById(R.id.order_view_call);
		scrollView = (ScrollView)findViewById(R.id.order_view_scroll);
		
		orderSnText = (TextView)findViewById(R.id.order_view_sn);
		statusText = (TextView)findViewById(R.id.order_view_status);
		createdText = (TextView)findViewById(R.id.order_view_created);
		priceText = (TextView)findViewById(R.id.order_view_price);
		contactText = (TextView)findViewById(R.id.order_view_contact);
		contactTelText = (TextView)findViewById(R.id.order_view_tel);
		timeText = (TextView)findViewById(R.id.order_view_times);
		
		menuContainer = (LinearLayout)findViewById(R.id.order_view_menu);
		infoContainer = (LinearLayout)findViewById(R.id.order_view_info);
		
		actionButton1 = (Button)findViewById(R.id.order_view_action);
		actionButton2 = (Button)findViewById(R.id.order_tab_btn4);
	}
	
	
	@Override
	public void bindListener(){
		callButton.setOnClickListener(new OrderOtherViewCallPhoneClickListener(OrderOtherViewActivity.this));
	}
	
	@Override
	public void ensureUi(){
		// The content is hidden while the request runs; no method in this class makes it visible
		// again.
		scrollView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		
		Intent intent = getIntent();
		orderSn = intent.getStringExtra("order_sn");
		type = intent.getIntExtra("type", 0);
		setNavbarTitleText("订单详情");
		Api api = new Api(apiCallBack, mApp);
        // This screen calls orderInfo, while the food order screen calls getOrderInfo.
        api.orderInfo(orderSn);

        // The navbar's confirm control is wired here, after the request has been sent.
        getSure().setOnClickListener(new OrderOtherViewCallConfirmClickListener(this));
	}
	
	/**
	 * This field is initialized during construction, before onCreate, so it is non-null by the
	 * time ensureUi uses it.
	 */
	CallBack apiCallBack = new OrderOtherViewCallback(OrderOtherViewActivity.this);
	
	// 设置商品菜单
	public void setMenu(ArrayList<OrderMenu> list){
		// Removing the old rows lets this method run more than once without duplicating items.
		menuContainer.removeAllViews();
		
		for(int i=0; i<list.size(); i++){
			View child = layoutInflater.inflate(R.layout.list_order_menu_item, null);
			menuContainer.addView(child);
			ImageView img = (ImageView)child.findViewById(R.id.list_menu_image);
			TextView names = (TextView)child.findViewById(R.id.list_menu_content_text),
					prices = (TextView)child.findViewById(R.id.activity_reply_list_hint_textview);
			names.setText(list.get(i).name);
			// Each row reads "￥", then the price after Validate.subZeroAndDot, then " X " and the
			// quantity.
			prices.setText("￥" + Validate.subZeroAndDot(list.get(i).price) + " X " + list.get(i).num);
			
			// img
			AsyncImageUtils.setImagePicasso(mContext, img, list.get(i).picture,
                R.drawable.default_noproduct);
		}
	}
	
	// 设置订单时间情况
	public void setTime(ArrayList<Time> list){
		// The first line is labelled as the pre-purchase time, using created_at as stored.
		// orderDetail must already be set.
		timeText.setText("预购时间：" + orderDetail.created_at);
		String output = "预购时间：" + orderDetail.created_at;
		
		// Only types 2, 5, 6 and 7 add a line, and types 2 and 6 both add a confirm-time line;
		// types 3 and 4 are ignored here. For example, entries "3" and "5" yield the first line
		// plus one cancel line.
		for(int i=0; i<list.size(); i++){
			if(list.get(i).type.equals("2")){
				output += "\n确认时间：" + Validate.timeToString2(list.get(i).time);
			}else if(list.get(i).type.equals("5")){
				output += "\n取消时间：" + Validate.timeToString2(list.get(i).time);
			}else if(list.get(i).type.equals("6")){
				output += "\n确认时间：" + Validate.timeToString2(list.get(i).time);
			}else if(list.get(i).type.equals("7")){
				output += "\n申请退款时间：" + Validate.timeToString2(list.get(i).time);
			}
		}
		timeText.setText(output);
	}
}

/*
 * Shows the details of one food order. ensureUi hides the content, shows a loading layout and
 * calls Api.getOrderInfo with the "order_sn" extra, and apiCallBack receives the reply. The text
 * views, scrollView, orderDetail and loadFailed are public, so that callback and the click
 * listeners, which all hold this activity, can fill them. setMenu builds one row per dish and
 * setTime builds the timeline text. setTime reads orderDetail, so orderDetail must be assigned
 * before setTime is called.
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

import unnamed.FoodOrderViewCallback;
import unnamed.FoodOrderViewCallPhoneClickListener;
import unnamed.FoodOrderViewCallConfirmClickListener;

public class FoodOrderViewActivity extends NavbarActivity{
	public ScrollView scrollView;
	Button callButton;
	public TextView orderSnText, statusText, createdText, priceText, contactText, contactTelText, reserveTimeText, peopleText, roomText, remarkText,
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
        alabSetContentView(R.layout.activity_food_order_view);
	    // The inflater is obtained once here and reused by setMenu for every dish row.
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
		reserveTimeText = (TextView)findViewById(R.id.order_view_time);
		peopleText = (TextView)findViewById(R.id.order_view_people);
        roomText = (TextView)findViewById(R.id.order_view_room);
		remarkText = (TextView)findViewById(R.id.order_view_remark);
		timeText = (TextView)findViewById(R.id.order_view_times);
		
		menuContainer = (LinearLayout)findViewById(R.id.order_view_menu);
		infoContainer = (LinearLayout)findViewById(R.id.order_view_info);
		
		actionButton1 = (Button)findViewById(R.id.order_view_action);
		actionButton2 = (Button)findViewById(R.id.order_tab_btn4);
	}
	
	
	@Override
	public void bindListener(){
		callButton.setOnClickListener(new FoodOrderViewCallPhoneClickListener(FoodOrderViewActivity.this));
	}
	
	@Override
	public void ensureUi(){
		// The content is hidden while the request runs; no method in this class makes it visible
		// again.
		scrollView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		
		Intent intent = getIntent();
		orderSn = intent.getStringExtra("order_sn");
		// The type defaults to 0 when the extra is absent.
		type = intent.getIntExtra("type", 0);
		setNavbarTitleText("订单详情");
		Api api = new Api(apiCallBack, mApp);
        api.getOrderInfo(orderSn);

        // The navbar's confirm control, obtained from getSure, is wired here rather than in
        // bindListener.
        getSure().setOnClickListener(new FoodOrderViewCallConfirmClickListener(this));
	}
	
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so apiCallBack is
	 * already non-null when ensureUi passes it to Api.
	 */
	CallBack apiCallBack = new FoodOrderViewCallback(FoodOrderViewActivity.this);
	
	// 设置商品菜单
	public void setMenu(ArrayList<OrderMenu> list){
		// Clearing the container first lets setMenu be called again without stacking duplicate
		// rows; an empty list leaves the container empty.
		menuContainer.removeAllViews();
		
		for(int i=0; i<list.size(); i++){
			View child = layoutInflater.inflate(R.layout.list_order_menu_item, null);
			menuContainer.addView(child);
			ImageView img = (ImageView)child.findViewById(R.id.list_menu_image);
			TextView names = (TextView)child.findViewById(R.id.list_menu_content_text),
					prices = (TextView)child.findViewById(R.id.activity_reply_list_hint_textview);
			names.setText(list.get(i).name);
			// Each row reads "￥", then the price after Validate.subZeroAndDot, then " X " and the
			// quantity; for example, an item with num 3 ends in " X 3".
			prices.setText("￥" + Validate.subZeroAndDot(list.get(i).price) + " X " + list.get(i).num);
			
			// img
			AsyncImageUtils.setImagePicasso(mContext, img, list.get(i).picture,
                R.drawable.default_noproduct);
		}
	}
	
	// 设置订单时间情况
	public void setTime(ArrayList<Time> list){
		// created_at is printed as stored, while the later entries go through
		// Validate.timeToString2. orderDetail must be non-null here or this line throws.
		timeText.setText("提交时间：" + orderDetail.created_at);
		String output = "提交时间：" + orderDetail.created_at;
		
		// Each entry of type 2 to 7 appends one labelled line, and any other type is skipped.
		// Types 2 and 6 both add a confirm-time line. For example, entries of types "2" and "9"
		// give the submit line plus a single confirm line, and an empty list gives only the submit
		// line.
		for(int i=0; i<list.size(); i++){
			if(list.get(i).type.equals("2")){
				output += "\n确认时间：" + Validate.timeToString2(list.get(i).time);
			}else if(list.get(i).type.equals("3")){
				output += "\n送达时间：" + Validate.timeToString2(list.get(i).time);
			}else if(list.get(i).type.equals("4")){
				output += "\n用户确认时间：" + Validate.timeToString2(list.get(i).time);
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

/*
 * Lists orders for non-food shop types. The navbar title comes from the shop type stored in the
 * preference "local.zj360.shop.type", and an OrderOtherList fills the pull-to-refresh list. Five
 * tabs each get a listener holding this activity, so the listeners can use the public buttons,
 * lines and orderList. A receiver for the action "com.zj360.shop.takeout.sure" is registered in
 * onCreate and removed in onDestroy.
 */
package com.zj360.app.shop.order;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.OrderOtherList;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.OtherOrderListReceiver;
import unnamed.OtherOrderListTab0ClickListener;
import unnamed.OtherOrderListTab1ClickListener;
import unnamed.OtherOrderListTab2ClickListener;
import unnamed.OtherOrderListTab3ClickListener;
import unnamed.OtherOrderListTab4ClickListener;

public class OtherOrderListActivity extends NavbarActivity{
	public Button tabButton1, tabButton2, tabButton3, tabButton4, tabButton5;
	public View layoutTab1, layoutTab2, layoutTab3, layoutTab4, layoutTab5;
	PullToRefreshListView listView;
	public OrderOtherList orderList;
	
	int mode = 0;
	
	BroadcastReceiver receiver;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.activity_other_order_list);
        linkUiVar();
        bindListener();
        ensureUi();
        
        // The receiver is registered only after ensureUi has created orderList. It must stay
        // paired with the unregisterReceiver call in onDestroy.
        receiver = new OtherOrderListReceiver(OtherOrderListActivity.this);
		IntentFilter filter = new IntentFilter();
	    filter.addAction("com.zj360.shop.takeout.sure");
	    registerReceiver(receiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// this call relies on onCreate having reached registerReceiver.
		unregisterReceiver(receiver);
	}
	
	@Override
	public void linkUiVar(){
		tabButton1 = (Button)findViewById(R.id.order_tab_btn1);
		tabButton2 = (Button)findViewById(R.id.order_tab_btn2);
        tabButton3 = (Button)findViewById(R.id.order_tab_btn3);
        tabButton4 = (Button)findViewById(R.id.order_tab_btn4);
        tabButton5 = (Button)findViewById(R.id.order_tab_btn5);
        layoutTab1 = findViewById(R.id.order_tab_line1);
        layoutTab2 = findViewById(R.id.order_tab_line2);
        layoutTab3 = findViewById(R.id.order_tab_line3);
        layoutTab4 = findViewById(R.id.order_tab_line4);
        layoutTab5 = findViewById(R.id.order_tab_line5);
		listView = (PullToRefreshListView)findViewById(R.id.order_list);
	}
	
	@Override
	public void bindListener(){
		tabButton1.setOnClickListener(new OtherOrderListTab0ClickListener(OtherOrderListActivity.this));
		tabButton2.setOnClickListener(new OtherOrderListTab1ClickListener(OtherOrderListActivity.this));
		// tabButton5 gets the listener numbered 2. This matches ensureUi, where flag 2 selects the
		// fifth tab and list mode 2.
		tabButton5.setOnClickListener(new OtherOrderListTab2ClickListener(OtherOrderListActivity.this));
        tabButton3.setOnClickListener(new OtherOrderListTab3ClickListener(OtherOrderListActivity.this));
        tabButton4.setOnClickListener(new OtherOrderListTab4ClickListener(OtherOrderListActivity.this));
	}
	
	String shopType;
	@Override
	public void ensureUi(){
		// The preference can be null, so every branch checks for null before calling equals. For
		// example, "17" sets "鲜花订单", while null or a code with no branch, such as "5", leaves the
		// navbar title untouched.
		shopType = mApp.getPreference("local.zj360.shop.type");
		// 根据商户类型显示标题名称
		if(shopType != null && shopType.equals("1")){
			setNavbarTitleText("KTV订单");
		}else if(shopType != null && shopType.equals("22")){
			setNavbarTitleText("景点订单");
		}else if(shopType != null && shopType.equals("16")){
			setNavbarTitleText("丽人订单");
		}else if(shopType != null && shopType.equals("17")){
			setNavbarTitleText("鲜花订单");
		}else if(shopType != null && shopType.equals("18")){
			setNavbarTitleText("蛋糕甜点订单");
		}else if(shopType != null && shopType.equals("19")){
			setNavbarTitleText("休闲娱乐订单");
		}else if(shopType != null && shopType.equals("20")){
			setNavbarTitleText("看电影订单");
		}else if(shopType != null && shopType.equals("21")){
			setNavbarTitleText("足浴按摩订单");
		}
		
		// A missing extra reads as 0. With flag 2, the fifth tab becomes active, only its
		// indicator line stays visible, and the list uses mode 2. Any other value keeps the
		// layout's tab styling and uses mode 0.
		int flag = getIntent().getIntExtra("flag", 0);
		
		if(flag==2){
    		tabButton1.setTextColor(getResources().getColor(R.color.menu_left_text_normal));
            tabButton2.setTextColor(getResources().getColor(R.color.menu_left_text_normal));
    		tabButton3.setTextColor(getResources().getColor(R.color.menu_left_text_normal));
            tabButton4.setTextColor(getResources().getColor(R.color.menu_left_text_normal));
            tabButton5.setTextColor(getResources().getColor(R.color.menu_left_text_active));

    		// 切换Tab页面
            layoutTab5.setVisibility(View.VISIBLE);
            layoutTab2.setVisibility(View.GONE);
            layoutTab1.setVisibility(View.GONE);
            layoutTab4.setVisibility(View.GONE);
            layoutTab3.setVisibility(View.GONE);
    		
			orderList = new OrderOtherList(listView, mActivity, 2);
		}else{
			orderList = new OrderOtherList(listView, mActivity, 0);
		}
		
		
		
	}

}

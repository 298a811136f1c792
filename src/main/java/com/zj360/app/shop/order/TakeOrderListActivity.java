/*
 * Lists takeout orders ("外卖订单"). onCreate links five tab buttons, their indicator lines and a
 * pull-to-refresh list, gives each tab a listener holding this activity, and builds an
 * OrderTakeList whose mode comes from the "flag" extra. It then registers a receiver for
 * "com.zj360.shop.takeout.sure", the same action that OtherOrderListActivity listens for, and
 * removes it in onDestroy.
 */
package com.zj360.app.shop.order;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.OrderTakeList;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.TakeOrderSureReceiver;
import unnamed.TakeOrderListTab0ClickListener;
import unnamed.TakeOrderListTab1ClickListener;
import unnamed.TakeOrderListTab2ClickListener;
import unnamed.TakeOrderListTab3ClickListener;
import unnamed.TakeOrderListTab4ClickListener;

public class TakeOrderListActivity extends NavbarActivity{
	public Button tabButton1, tabButton2, tabButton3, tabButton4, tabButton5;
	public View layoutTab1, layoutTab2, layoutTab3, layoutTab4, layoutTab5;
	public OrderTakeList orderList;
	PullToRefreshListView listView;
	BroadcastReceiver receiver;
	
	int mode = 0;
	/**
	 * The field is public and starts at 0; no method in this class changes it.
	 */
	public int selectedTab = 0;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alabSetContentView(R.layout.activity_take_order_list);

        linkUiVar();
        bindListener();
        ensureUi();
        
        // The receiver is registered after ensureUi, so orderList already exists when the receiver
        // is created.
        receiver = new TakeOrderSureReceiver(TakeOrderListActivity.this);
		IntentFilter filter = new IntentFilter();
	    filter.addAction("com.zj360.shop.takeout.sure");
	    registerReceiver(receiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This must stay paired with the registration in onCreate; unregistering a receiver that
		// was never registered throws IllegalArgumentException.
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
		tabButton1.setOnClickListener(new TakeOrderListTab0ClickListener(TakeOrderListActivity.this));
		tabButton2.setOnClickListener(new TakeOrderListTab1ClickListener(TakeOrderListActivity.this));
		// tabButton5 is wired to the listener numbered 2, in the same way as in
		// OtherOrderListActivity.
		tabButton5.setOnClickListener(new TakeOrderListTab2ClickListener(TakeOrderListActivity.this));
        tabButton3.setOnClickListener(new TakeOrderListTab3ClickListener(TakeOrderListActivity.this));
        tabButton4.setOnClickListener(new TakeOrderListTab4ClickListener(TakeOrderListActivity.this));
	}
	
	@Override
	public void ensureUi(){
		setNavbarTitleText("外卖订单");
		// A missing extra reads as 0. With flag 1, the second tab is highlighted, only its line
		// stays visible, and the list uses mode 1. Any other value leaves the layout's defaults
		// and uses mode 0.
		int flag = getIntent().getIntExtra("flag", 0);
		
		if(flag==1){
    		tabButton1.setTextColor(getResources().getColor(R.color.menu_left_text_normal));
            tabButton2.setTextColor(getResources().getColor(R.color.menu_left_text_active));
    		tabButton3.setTextColor(getResources().getColor(R.color.menu_left_text_normal));
            tabButton4.setTextColor(getResources().getColor(R.color.menu_left_text_normal));
            tabButton5.setTextColor(getResources().getColor(R.color.menu_left_text_normal));

    		// 切换Tab页面
            layoutTab2.setVisibility(View.VISIBLE);
            layoutTab1.setVisibility(View.GONE);
            layoutTab3.setVisibility(View.GONE);
            layoutTab4.setVisibility(View.GONE);
            layoutTab5.setVisibility(View.GONE);
    		
			orderList = new OrderTakeList(listView, mActivity, 1);
		}else{
			orderList = new OrderTakeList(listView, mActivity, 0);
		}
		
	}

}

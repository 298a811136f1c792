/*
 * Shows the reservation order list ("预订订单"). onCreate sets the layout, then caches the tab
 * buttons, the tab indicator lines and the pull-to-refresh list view, gives each tab its own click
 * listener holding this activity, and finally builds an OrderFoodList over the list view. The tab
 * fields and orderList are public, so the tab listeners can read them and replace them. An int
 * "flag" extra chooses the starting tab and the mode that is passed to OrderFoodList.
 */
package com.zj360.app.shop.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.OrderFoodList;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.FoodOrderTab0ClickListener;
import unnamed.FoodOrderTab1ClickListener;
import unnamed.FoodOrderTab2ClickListener;
import unnamed.FoodOrderTab4ClickListener;

public class FoodOrderListActivity extends NavbarActivity{
	public Button tabButton1, tabButton2, tabButton3, tabButton4;
	public View layoutTab1, layoutTab2, layoutTab3, layoutTab4;
	PullToRefreshListView listView;
	public OrderFoodList orderList;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before linkUiVar, because the findViewById calls there look up
        // views in it. bindListener and ensureUi then use the fields that linkUiVar filled.
        alabSetContentView(R.layout.activity_food_order_list);

        linkUiVar();
        bindListener();
        ensureUi();
		
	}
	
	@Override
	public void linkUiVar(){
		tabButton1 = (Button)findViewById(R.id.order_tab_btn1);
		tabButton2 = (Button)findViewById(R.id.food_tab_btn2);
        tabButton3 = (Button)findViewById(R.id.food_tab_btn3);
        tabButton4 = (Button)findViewById(R.id.order_tab_btn4);
        layoutTab1 = findViewById(R.id.order_tab_line1);
        layoutTab2 = findViewById(R.id.order_tab_line2);
        layoutTab3 = findViewById(R.id.order_tab_line3);
        layoutTab4 = findViewById(R.id.order_tab_line5);
		listView = (PullToRefreshListView)findViewById(R.id.order_list);
	}
	
	@Override
	public void bindListener(){
		// Each listener receives this activity, so it can restyle the public tab buttons and lines
		// and rebuild orderList.
		tabButton1.setOnClickListener(new FoodOrderTab0ClickListener(FoodOrderListActivity.this));
		tabButton2.setOnClickListener(new FoodOrderTab1ClickListener(FoodOrderListActivity.this));
		tabButton3.setOnClickListener(new FoodOrderTab2ClickListener(FoodOrderListActivity.this));
        tabButton4.setOnClickListener(new FoodOrderTab4ClickListener(FoodOrderListActivity.this));
		
	}
	
	@Override
	public void ensureUi(){
		setNavbarTitleText("预订订单");
		// A missing extra reads as 0. With flag 1, the second tab's text is made active, only its
		// indicator line stays visible, and the list is created with mode 1. Any other value, such
		// as 0 or 3, keeps the tab styling from the layout and creates the list with mode 0.
		int flag = getIntent().getIntExtra("flag", 0);
		
		if(flag==1){
    		tabButton1.setTextColor(getResources().getColor(R.color.menu_left_text_normal));
            tabButton2.setTextColor(getResources().getColor(R.color.menu_left_text_active));
    		tabButton3.setTextColor(getResources().getColor(R.color.menu_left_text_normal));
            tabButton4.setTextColor(getResources().getColor(R.color.menu_left_text_normal));

    		// 切换Tab页面
            layoutTab2.setVisibility(View.VISIBLE);
            layoutTab1.setVisibility(View.GONE);
            layoutTab3.setVisibility(View.GONE);
            layoutTab4.setVisibility(View.GONE);
    		
			orderList = new OrderFoodList(listView, mActivity, 1);
		}else{
			orderList = new OrderFoodList(listView, mActivity, 0);
		}
		
	}

}

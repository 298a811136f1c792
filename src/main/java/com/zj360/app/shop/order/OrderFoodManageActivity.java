/*
 * Entry screen for order lookup ("订单查询"). It links the two tappable layouts order_manage_food and
 * order_manage_takeout and gives each one its own listener holding this activity. The only other
 * setup is the navbar title, and the class keeps no state of its own.
 */
package com.zj360.app.shop.order;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.OpenFoodOrderListListener;
import unnamed.OpenTakeOrderListListener;

public class OrderFoodManageActivity extends NavbarActivity{
	LinearLayout foodOrderEntry, takeOrderEntry;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        alabSetContentView(R.layout.activity_order_manage);

        linkUiVar();
        bindListener();
        ensureUi();
    }
	
	@Override
	public void linkUiVar(){
	    foodOrderEntry = (LinearLayout)findViewById(R.id.order_manage_food);
	    takeOrderEntry = (LinearLayout)findViewById(R.id.order_manage_takeout);
	}
	
	@Override
	public void bindListener(){
	    foodOrderEntry.setOnClickListener(new OpenFoodOrderListListener(OrderFoodManageActivity.this));
	    takeOrderEntry.setOnClickListener(new OpenTakeOrderListListener(OrderFoodManageActivity.this));
	}
	
	@Override
	public void ensureUi(){
		setNavbarTitleText("订单查询");
	}


	@Override
    protected void onResume() {
	    super.onResume();
	}
	
	
}

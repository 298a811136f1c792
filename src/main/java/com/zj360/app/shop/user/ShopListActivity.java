/*
 * Shows a pull-to-refresh list with two tab buttons, each bound to a listener that receives this
 * activity. onCreate sets the layout, finds the views, binds the listeners and sets the navbar
 * title, in that order.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.ShopListFirstTabListener;
import unnamed.ShopListSecondTabListener;

public class ShopListActivity extends NavbarActivity {
    /**
     * Public, so a class given this activity can read the tab buttons and their paired views.
     */
    public Button firstButton;
    public Button secondButton;
    public View firstView;
    public View secondView;
    PullToRefreshListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_list);

        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
        // All views here use shop_menu_list ids, so the shop_list layout must define them. A
        // missing button id leaves a null field, and bindListener then throws
        // NullPointerException.
        listView = (PullToRefreshListView) findViewById(R.id.shop_menu_list_lv_list);
        this.firstButton = (Button) findViewById(R.id.shop_menu_list_bt_btn0);
        this.secondButton = (Button) findViewById(R.id.shop_menu_list_bt_btn1);
        this.firstView = findViewById(R.id.shop_menu_list_v_view0);
        this.secondView = findViewById(R.id.shop_menu_list_v_view1);
    }

    @Override
    public void bindListener() {
        this.firstButton
                .setOnClickListener(new ShopListFirstTabListener(this));

        this.secondButton
                .setOnClickListener(new ShopListSecondTabListener(this));
    }

    @Override
    public void ensureUi() {
        setNavbarTitleText("商品设置");
    }
}

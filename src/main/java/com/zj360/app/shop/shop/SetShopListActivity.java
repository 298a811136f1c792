/*
 * Mirrors the menu-list screen but drives a ShopList instead of a MenuList. onCreate inflates its
 * own layout, then runs linkUiVar, bindListener and ensureUi in that order. The later two steps
 * depend on the fields the first one sets.
 */
package com.zj360.app.shop.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.ShopList;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.SetShopListTab1ClickListener;
import unnamed.SetShopListTab2ClickListener;

public class SetShopListActivity extends NavbarActivity {
    public Button leftButton, rightButton;
    public View leftPanel, rightPanel;
    PullToRefreshListView shopListView;
    public ShopList shopList;
    /**
     * Starts at 1. Nothing in this class writes it, but it is public and can be changed from
     * outside.
     */
    public int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = super.TAG;
        alabSetContentView(R.layout.activity_setshopslist2);
        this.linkUiVar();
        this.bindListener();
        this.ensureUi();
    }

    @Override
    public void linkUiVar() {
        // Looks up the same view ids the menu-list screen uses, so activity_setshopslist2 must
        // declare them. If an id is missing, findViewById returns null and bindListener fails with
        // a NullPointerException.
        leftButton = (Button) this.findViewById(R.id.setmenuslist_tab1_bottom);
        rightButton = (Button) this.findViewById(R.id.setmenuslist_tab2_bottom);
        leftPanel = this.findViewById(R.id.setmenuslist_tab1);
        rightPanel = this.findViewById(R.id.setmenuslist_tab2);
        shopListView = (PullToRefreshListView) this.findViewById(R.id.menu_list);
    }

    @Override
    public void bindListener() {
        // The tab listeners receive this activity, which is how they reach the public buttons and
        // panels.
        leftButton.setOnClickListener(new SetShopListTab1ClickListener(this));
        rightButton.setOnClickListener(new SetShopListTab2ClickListener(this));
    }

    @Override
    public void ensureUi() {
        setNavbarTitleText("商品设置");
        // Created only after shopListView has been found, since it is built around that view.
        shopList = new ShopList(this.shopListView, this.mActivity, 1);
    }
}

/*
 * Shows a two-tab screen with a pull-to-refresh list of menu entries. onCreate inflates the layout
 * and then calls linkUiVar, bindListener and ensureUi in that order. That order is required: the
 * listeners and the MenuList are built from the view fields that linkUiVar fills, and if they ran
 * first those fields would still be null.
 */
package com.zj360.app.shop.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.MenuList;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.SetMenuListTab1ClickListener;
import unnamed.SetMenuListTab2ClickListener;

public class SetMenuListActivity extends NavbarActivity  {

    public Button leftButton, rightButton;
    public View leftPanel, rightPanel;
    PullToRefreshListView menuListView;
    public MenuList menuList;
    /**
     * Starts at 1. Nothing in this class changes it, but the field is public, so other classes
     * can.
     */
    public int currentPage = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = super.TAG;
        alabSetContentView(R.layout.activity_setmenuslist2);

        this.linkUiVar();
        this.bindListener();
        this.ensureUi();
    }

    @Override
    public void linkUiVar() {

        leftButton = (Button) this.findViewById(R.id.setmenuslist_tab1_bottom);
        rightButton = (Button) this.findViewById(R.id.setmenuslist_tab2_bottom);
        leftPanel = this.findViewById(R.id.setmenuslist_tab1);
        rightPanel = this.findViewById(R.id.setmenuslist_tab2);

        // Must be looked up before ensureUi, which hands this view to MenuList.
        menuListView = (PullToRefreshListView) this.findViewById(R.id.menu_list);

    }

    @Override
    public void bindListener() {
        // Each tab listener gets this activity, so it can reach the public buttons and panels
        // through it.
        leftButton.setOnClickListener(new SetMenuListTab1ClickListener(this));
        rightButton.setOnClickListener(new SetMenuListTab2ClickListener(this));

    }

    @Override
    public void ensureUi() {
        setNavbarTitleText("菜品设置");
        // Built last, after the title is set. It wraps the list view found in linkUiVar and the
        // inherited mActivity, with a fixed argument of 1.
        menuList = new MenuList(this.menuListView, this.mActivity, 1);

    }
}

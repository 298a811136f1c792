/*
 * Builds a screen with a pull-to-refresh list and two buttons, each wired to its own click
 * listener that receives this activity. onCreate sets the layout, then runs linkUiVar,
 * bindListener and ensureUi in that order.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.MenuListFirstClickListener;
import unnamed.MenuListSecondClickListener;

public class MenuListActivity extends NavbarActivity {
    /**
     * Public, so any class handed this activity, as both listeners are, can read these buttons and
     * their paired views.
     */
    public Button firstButton;
    public Button secondButton;
    public View firstView;
    public View secondView;
    PullToRefreshListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_menu_list);

        // linkUiVar must run before bindListener, because bindListener calls setOnClickListener on
        // the buttons it fills in. A missing id leaves a field null, and that call then throws
        // NullPointerException.
        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
        listView = (PullToRefreshListView) findViewById(R.id.shop_menu_list_lv_list);

        this.firstButton = (Button) findViewById(R.id.shop_menu_list_bt_btn0);
        this.secondButton = (Button) findViewById(R.id.shop_menu_list_bt_btn1);
        this.firstView = findViewById(R.id.shop_menu_list_v_view0);
        this.secondView = findViewById(R.id.shop_menu_list_v_view1);
    }

    @Override
    public void bindListener() {
        this.firstButton.setOnClickListener(new MenuListFirstClickListener(this));

        this.secondButton.setOnClickListener(new MenuListSecondClickListener(this));
    }

    @Override
    public void ensureUi() {
        setNavbarTitleText("菜品设置");
    }

}

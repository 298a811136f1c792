/*
 * Shows a pull-to-refresh message list with two buttons. onCreate sets the layout, finds the views
 * and binds a click listener to each button. It then sets the title and hands the list view to a
 * new MoreList.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.MoreList;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.MoreMsgListFirstClickListener;
import unnamed.MoreMsgListSecondClickListener;

public class MoreMsgListActivity extends NavbarActivity {
    public Button firstButton;
    public Button secondButton;
    public View firstView;
    public View secondView;
    public MoreList moreList;
    PullToRefreshListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_more_msg_list);

        linkUiVar();
        bindListener();
        ensureUi();

    }

    @Override
    public void linkUiVar() {

        this.listView = (PullToRefreshListView) this
                .findViewById(R.id.shop_more_msg_list_lv_list);
        // The buttons and views are looked up by shop_menu_list ids, so the shop_more_msg_list
        // layout must define them. Otherwise bindListener throws NullPointerException on a null
        // button.
        this.firstButton = (Button) this
                .findViewById(R.id.shop_menu_list_bt_btn0);
        this.secondButton = (Button) this
                .findViewById(R.id.shop_menu_list_bt_btn1);
        this.firstView = this
                .findViewById(R.id.shop_menu_list_v_view0);
        this.secondView = this
                .findViewById(R.id.shop_menu_list_v_view1);
    }

    @Override
    public void bindListener() {
        this.firstButton.setOnClickListener(new MoreMsgListFirstClickListener(
                this));

        this.secondButton.setOnClickListener(new MoreMsgListSecondClickListener(
                this));
    }

    @Override
    public void ensureUi() {
        setNavbarTitleText("更多消息");
        // ensureUi runs after linkUiVar, so listView is already found when MoreList receives it
        // along with mActivity and 0. The result is kept in the public moreList field.
        moreList = new MoreList(listView, mActivity, 0);
    }

}

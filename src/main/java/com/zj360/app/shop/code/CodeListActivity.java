/*
 * Shows a pull-to-refresh list of codes with two tab buttons above it. onCreate sets the layout
 * and looks up the list, tab buttons and indicators. It gives each tab a click listener that holds
 * this activity, then sets the title and builds a CodeList that loads with code type 301.
 */
package com.zj360.app.shop.code;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.CodeList;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.CodeListFirstTabClickListener;
import unnamed.CodeListSecondTabClickListener;

public class CodeListActivity extends NavbarActivity {
    PullToRefreshListView listView;
    /**
     * Public, so code that holds this activity, such as the tab listeners, can read the list and
     * the tab views.
     */
    public CodeList codeList;
    public Button firstTabButton;
    public Button secondTabButton;
    public View firstTabIndicator;
    public View secondTabIndicator;
    @Override
    public void onCreate(Bundle savedInstanceState){
        // The order matters: the layout must be set before linkUiVar finds views, and bindListener
        // and ensureUi both use the views that linkUiVar stores.
        super.onCreate(savedInstanceState);
        this.alabSetContentView(R.layout.activity_code_list);
        this.linkUiVar();
        this.bindListener();
        this.ensureUi();
    }

    @Override
    public void linkUiVar(){
       listView = (PullToRefreshListView) findViewById(R.id.code_list);
        firstTabButton = (Button) findViewById(R.id.lv_btn_leftmenu);
        secondTabButton = (Button)findViewById(R.id.lv_btn_rightmenu);
        firstTabIndicator = findViewById(R.id.lv_first_tab_indicator);
        secondTabIndicator = findViewById(R.id.lv_second_tab_indicator);
    }

    @Override
    public void bindListener(){
        firstTabButton.setOnClickListener(new CodeListFirstTabClickListener(this));
        secondTabButton.setOnClickListener(new CodeListSecondTabClickListener(this));
    }

    @Override
    public void ensureUi(){
        this.setNavbarTitleText("已验证消费码");
        this.codeList = new CodeList(listView,mActivity,301);

    }

}

/*
 * Shows a pull-to-refresh list of codes whose type comes from the stored shop type preference.
 * ensureUi turns each recognized preference string into the same integer and builds a CodeList
 * with it; no listeners are bound.
 */
package com.zj360.app.shop.code;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.CodeList;
import com.zj360.app.shop.widget.NavbarActivity;

public class OtherCodeListActivity extends NavbarActivity {
    String shopType;
    CodeList codeList;
    PullToRefreshListView listView;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.alabSetContentView(R.layout.activity_comment_list);
        this.linkUiVar();
        this.bindListener();
        this.ensureUi();
    }

    @Override
    public void linkUiVar(){
        listView = (PullToRefreshListView) findViewById(R.id.code_list);

    }

    @Override
    public void bindListener(){

    }

    @Override
    public void ensureUi(){
        this.setNavbarTitleText("已验证消费码");
        shopType =  this.mApp.getPreference("local.zj360.shop.type");
        // Only the strings "1" and "16" to "22" produce a list, and each is passed on unchanged as
        // the code type: "22" builds CodeList(listView, mActivity, 22). A null or any other value,
        // such as "5", leaves codeList null and loads nothing.
        if (shopType!=null&&shopType.equals("1")){
            codeList = new CodeList(listView,mActivity,1);
        }else if (shopType!=null&&shopType.equals("22")){
            codeList = new CodeList(listView,mActivity,22);
        }else if (shopType!=null&&shopType.equals("16")){
            codeList = new CodeList(listView,mActivity,16);
        }else if (shopType!=null&&shopType.equals("17")){
            codeList = new CodeList(listView,mActivity,17);
        }else if (shopType!=null&&shopType.equals("18")){
            codeList = new CodeList(listView,mActivity,18);
        }else if (shopType!=null&&shopType.equals("19")){
            codeList = new CodeList(listView,mActivity,19);
        }else if (shopType!=null&&shopType.equals("20")){
            codeList = new CodeList(listView,mActivity,20);
        }else if (shopType!=null&&shopType.equals("21")){
            codeList = new CodeList(listView,mActivity,21);
        }

    }
}

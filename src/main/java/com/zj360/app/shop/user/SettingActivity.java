/*
 * Account settings screen with two clickable layouts and a logout button, each bound to its own
 * listener that receives this activity. ensureUi also binds the view returned by getSure to a
 * separate logout listener.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.SettingLogoutListener;
import unnamed.SettingLogoutPromptListener;
import unnamed.SettingPwdChangeListener;
import unnamed.SettingUpdateInfoListener;

public class SettingActivity extends NavbarActivity {
    LinearLayout firstLayout;
    LinearLayout secondLayout;
    Button logoutButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_setting);

        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
        // The two rows are LinearLayouts looked up by ids ending in _bt_btn0 and _bt_btn1. These
        // casts need the layout to define them as LinearLayout, or ClassCastException is thrown.
        this.firstLayout = (LinearLayout) this
                .findViewById(R.id.shop_setting_bt_btn0);
        this.secondLayout = (LinearLayout) this
                .findViewById(R.id.shop_setting_bt_btn1);
        this.logoutButton = (Button) this
                .findViewById(R.id.shop_setting_bt_btn_logout);
    }

    @Override
    public void bindListener() {
        this.firstLayout
                .setOnClickListener(new SettingUpdateInfoListener(this));
        this.secondLayout.setOnClickListener(new SettingPwdChangeListener(this));
        this.logoutButton.setOnClickListener(new SettingLogoutPromptListener(
                this));
    }

    @Override
    public void ensureUi() {
        setNavbarTitleText("账号设置");
        // The logout button and the getSure view get different listeners:
        // SettingLogoutPromptListener in bindListener and SettingLogoutListener here.
        this.getSure().setOnClickListener(new SettingLogoutListener(this));
    }
}

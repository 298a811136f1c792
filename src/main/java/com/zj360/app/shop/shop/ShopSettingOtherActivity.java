package com.zj360.app.shop.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zj360.app.shop.R;
import com.zj360.app.shop.user.SettingActivity;
import com.zj360.app.shop.widget.NavbarActivity;

/**
 * Shop settings for the non-food shop types: shows the notice and opening hours passed in as the
 * "notice" and "hours_between" extras. The notice is edited in ShopFoodsAcivity.
 */
public class ShopSettingOtherActivity extends NavbarActivity {
    TextView noticeText, hoursText;
    Button noticeButton, accountButton;
    BroadcastReceiver updateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_setting_other);

        this.linkUi();
        this.bindList();
        this.ensureUI();

        // The notice editor broadcasts the saved text in "info"; show it here as well.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                noticeText.setText(intent.getStringExtra("info"));
            }
        };
        registerReceiver(updateReceiver, new IntentFilter("com.zj360.shop.update"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }

    public void linkUi() {
        noticeText = (TextView) findViewById(R.id.shop_setting_other_notice);
        hoursText = (TextView) findViewById(R.id.shop_setting_other_hours);
        noticeButton = (Button) findViewById(R.id.shop_setting_other_notice_edit);
        accountButton = (Button) findViewById(R.id.shop_setting_other_account);
    }

    public void bindList() {
        // A non-zero "type" makes ShopFoodsAcivity edit the shop notice, starting from "notice2".
        noticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopFoodsAcivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("notice2", noticeText.getText().toString());
                startActivity(intent);
            }
        });
        accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SettingActivity.class));
            }
        });
    }

    public void ensureUI() {
        setNavbarTitleText("店铺设置");
        noticeText.setText(getIntent().getStringExtra("notice"));
        hoursText.setText(getIntent().getStringExtra("hours_between"));
    }
}

/*
 * Shows the sign-up agreement screen. ensureUi sets the title and a loading layout, then posts
 * SignUpPactLoader, which receives this activity.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.SignUpPactLoader;

public class SignUpPactActivity extends NavbarActivity {

    public TextView pactTextView;
    public String pactText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alabSetContentView(R.layout.shop_sign_up_pact);

        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
        this.pactTextView = (TextView) this
                .findViewById(R.id.shop_sign_up_pact_tv_pact);
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void ensureUi() {
        setNavbarTitleText("注册协议");

        showLoadingLayout("努力加载……");
        // Posting with a 200 ms delay means onCreate returns before the loader runs. new Handler()
        // is tied to the looper of the thread running onCreate.
        new Handler().postDelayed(new SignUpPactLoader(this), 200L);
    }

}

/*
 * Sign-in screen with account and password fields and buttons for register, forgotten password and
 * shop apply, each bound to a listener that receives this activity. ensureUi binds the views
 * returned by getSure and getCancal to a submit listener and a dismiss listener. loginCallBack is
 * built when the activity object is constructed.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.type.UserInfo;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.SigninCallback;
import unnamed.SigninDismissDialogListener;
import unnamed.SigninPwdForgetClickListener;
import unnamed.SigninShopApplyClickListener;
import unnamed.SigninSignupClickListener;
import unnamed.SigninSubmitListener;

public class SigninAcivity extends NavbarActivity {
    private EditText accountEdit;
    private EditText passwordEdit;
    private Button registerButton;
    private Button forgetPwdButton;
    private Button shopApplyButton;
    /**
     * Public and not assigned in this class; it stays null unless another class sets it.
     */
    public UserInfo userInfo;
    ImageView logoImage;
    public CallBack loginCallBack = new SigninCallback(this);

    /**
     * Static accessors for the private fields; they return null until linkUiVar has run.
     */
    public static EditText getAccountEdit(SigninAcivity in) {
        return in.accountEdit;
    }

    public static EditText getPasswordEdit(SigninAcivity in) {
        return in.passwordEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.alabSetContentView(R.layout.shop_sign_in);

        this.linkUiVar();
        this.bindListener();
        this.ensureUi();
    }

    @Override
    public void linkUiVar() {
        // The account and password fields use shop_pwd_forget ids and logoImage uses bt_back, so
        // the shop_sign_in layout must define those ids.
        accountEdit = (EditText) findViewById(R.id.shop_pwd_forget_et_phone);
        passwordEdit = (EditText) findViewById(R.id.shop_pwd_forget_et_newpw);
        this.registerButton = (Button) findViewById(R.id.shop_sign_in_bt_register);
        this.forgetPwdButton = (Button) findViewById(R.id.shop_sign_in_bt_forget_pwd);
        this.shopApplyButton = (Button) findViewById(R.id.shop_sign_in_bt_quick_shopapply);
        this.logoImage = (ImageView) findViewById(R.id.bt_back);
    }

    @Override
    public void bindListener() {
        this.forgetPwdButton.setOnClickListener(new SigninPwdForgetClickListener(
                this));
        this.shopApplyButton
                .setOnClickListener(new SigninShopApplyClickListener(this));
        this.registerButton.setOnClickListener(new SigninSignupClickListener(
                this));
    }

    @Override
    public void ensureUi() {
        setNavbarTitleText("账号登陆");
        // hideLeft(true) runs before the sure and cancel views get their listeners. Both views
        // come from inherited getters, not from linkUiVar.
        hideLeft(true);
        this.getSure().setOnClickListener(new SigninSubmitListener(this));
        this.getCancal().setOnClickListener(new SigninDismissDialogListener(this));
    }
}

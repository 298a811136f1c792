/*
 * Hosts a forgot-password form with phone, code and new-password fields, a send-code view and a
 * submit button. Each clickable view is bound to a listener that receives this activity. Two
 * callbacks are built at construction, one named for sending the code and one for the reset.
 * msgSent starts a countdown built from this activity.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.PwdForgetCountdown;
import unnamed.PwdForgetResetCallBack;
import unnamed.PwdForgetSendCodeCallBack;
import unnamed.PwdForgetSendCodeClickListener;
import unnamed.PwdForgetSubmitClickListener;

public class PwdForgetAcivity extends NavbarActivity {
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText newPwdEdit;
    private TextView sendCodeView;
    private Button submitButton;

    public CallBack sendCodeCallBack = new PwdForgetSendCodeCallBack(this);
    public CallBack resetCallBack = new PwdForgetResetCallBack(this);

    /**
     * These static accessors expose the private fields to other classes and return null before
     * linkUi runs in onCreate.
     */
    public static EditText getNewPwdEdit(PwdForgetAcivity in) {
        return in.newPwdEdit;
    }

    public static EditText getPhoneEdit(PwdForgetAcivity in) {
        return in.phoneEdit;
    }

    public static EditText getCodeEdit(PwdForgetAcivity in) {
        return in.codeEdit;
    }

    public static TextView getSendCodeView(PwdForgetAcivity in) {
        return in.sendCodeView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.alabSetContentView(R.layout.shop_pwd_forget);
        // linkUi must come before bindList, which calls setOnClickListener on sendCodeView and
        // submitButton and would throw NullPointerException if they were still null.
        this.linkUi();
        this.bindList();
        this.ensureUI();
    }

    public void linkUi() {
        submitButton = (Button) this.findViewById(R.id.shop_pwd_forget_bt_submit);
        sendCodeView = (TextView) this
                .findViewById(R.id.shop_pwd_forget_bt_code);
        phoneEdit = (EditText) this
                .findViewById(R.id.shop_pwd_forget_et_phone);
        codeEdit = (EditText) this.findViewById(R.id.shop_pwd_forget_et_code);
        newPwdEdit = (EditText) this
                .findViewById(R.id.shop_pwd_forget_et_newpw);
    }

    public void bindList() {
        this.sendCodeView.setOnClickListener(new PwdForgetSendCodeClickListener(
                this));
        this.submitButton.setOnClickListener(new PwdForgetSubmitClickListener(
                this));
    }

    public void ensureUI() {
        setNavbarTitleText("忘记密码");
    }

    /**
     * Each call builds and starts a new PwdForgetCountdown from this activity; the activity keeps
     * no reference to it.
     */
    public void msgSent() {
        final PwdForgetCountdown mc = new PwdForgetCountdown(this);
        mc.start();
    }

}

/*
 * Sign-up screen with phone, code, password and invite-phone fields, a send-code view, an agree
 * toggle, a submit button and a link to the agreement, each wired to a listener that receives this
 * activity. Three callbacks built at construction are named for registration, invite checking and
 * code sending, and msgSent starts a countdown timer. The invite field gets a text watcher, so it
 * reacts to each edit rather than to a click.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.type.InviteType;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.SignupAgreeToggleListener;
import unnamed.SignupCountdownTimer;
import unnamed.SignupFinishClickListener;
import unnamed.SignupInviteCallback;
import unnamed.SignupInviteWatcher;
import unnamed.SignupPactClickListener;
import unnamed.SignupResultCallback;
import unnamed.SignupSendCodeCallback;
import unnamed.SignupSendCodeClickListener;
import unnamed.SignupSubmitListener;

public class SignupAcivity extends NavbarActivity {
    private TextView sendCodeView;
    private TextView pactLinkView;

    /**
     * Starts false and is public; nothing in this class changes it.
     */
    public boolean alreadyRegistered = false;

    public EditText phoneEdit;
    public EditText codeEdit;
    public EditText passwordEdit;
    public EditText invitePhoneEdit;
    public TextView inviterText;
    public Button submitButton;
    public Button agreeButton;
    /**
     * Not assigned in this class, so it stays null unless another class sets it.
     */
    public InviteType inviteType;

    public CallBack registerCallBack = new SignupResultCallback(this);
    public CallBack checkCallBack = new SignupInviteCallback(this);
    public CallBack codeCallBack = new SignupSendCodeCallback(this);

    /**
     * Only sendCodeView, a private field, has a static accessor; the other views used by listeners
     * are public fields.
     */
    public static TextView getSendCodeView(SignupAcivity in) {
        return in.sendCodeView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.alabSetContentView(R.layout.shop_sign_up);
        this.linkUi();
        this.bindList();
        this.ensureUI();
    }

    public void linkUi() {
        pactLinkView = (TextView) this
                .findViewById(R.id.shop_sign_up_tv_sign_in);
        sendCodeView = (TextView) this
                .findViewById(R.id.shop_pwd_forget_bt_code);
        agreeButton = (Button) this
                .findViewById(R.id.shop_sign_up_bt_shopkeeper);
        // agreeButton starts selected, and SignupAgreeToggleListener is the click listener
        // bound to it.
        agreeButton.setSelected(true);
        submitButton = (Button) this.findViewById(R.id.sumbit_final);
        phoneEdit = (EditText) this
                .findViewById(R.id.shop_pwd_forget_et_phone);
        codeEdit = (EditText) this.findViewById(R.id.shop_pwd_forget_et_code);
        passwordEdit = (EditText) this
                .findViewById(R.id.shop_pwd_forget_et_newpw);
        // The invite phone field is found by shop_update_info_et_phone, so shop_sign_up must define
        // that id.
        invitePhoneEdit = (EditText) this
                .findViewById(R.id.shop_update_info_et_phone);
        inviterText = (TextView) this
                .findViewById(R.id.shop_sign_up_tv_agreement);
    }

    public void bindList() {
        // bindList dereferences the fields linkUi filled in, so onCreate must call linkUi first or
        // these calls throw NullPointerException.
        this.invitePhoneEdit
                .addTextChangedListener(new SignupInviteWatcher(this));
        this.sendCodeView.setOnClickListener(new SignupSendCodeClickListener(
                this));
        this.agreeButton.setOnClickListener(new SignupAgreeToggleListener(
                this));
        this.submitButton.setOnClickListener(new SignupSubmitListener(this));
        this.pactLinkView.setOnClickListener(new SignupPactClickListener(this));
    }

    public void ensureUI() {
        setNavbarTitleText("账号注册");
        // The view returned by the inherited getSure gets SignupFinishClickListener, separate from
        // the submitButton listener.
        this.getSure().setOnClickListener(new SignupFinishClickListener(this));

    }

    /**
     * Each call builds and starts a new SignupCountdownTimer; no reference to it is kept on the
     * activity.
     */
    public void msgSent() {
        final SignupCountdownTimer mc = new SignupCountdownTimer(this);
        mc.start();
    }

}

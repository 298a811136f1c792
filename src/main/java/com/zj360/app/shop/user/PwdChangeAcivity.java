/*
 * Hosts a change-password form of three text fields and a confirm button. onCreate finds the
 * views, binds the button to a click listener that receives this activity, and sets the title.
 * callBack is built when the activity object is constructed.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.PwdChangeCallBack;
import unnamed.PwdChangeClickListener;

public class PwdChangeAcivity extends NavbarActivity {
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;

    Button confirmButton;
    /**
     * Built with this activity during construction, so it is set before onCreate runs and before
     * the confirm button can be clicked.
     */
    public CallBack callBack = new PwdChangeCallBack(this);

    /**
     * These static accessors let other classes read the private fields; they return null until
     * linkUi has run.
     */
    public static EditText getOldPwdEdit(PwdChangeAcivity in) {
        return in.oldPwdEdit;
    }

    public static EditText getNewPwdEdit(PwdChangeAcivity in) {
        return in.newPwdEdit;
    }

    public static EditText getConfirmPwdEdit(PwdChangeAcivity in) {
        return in.confirmPwdEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.alabSetContentView(R.layout.shop_pwd_change);
        this.linkUi();
        this.bindList();
        this.ensureUI();
    }

    public void linkUi() {
        oldPwdEdit = (EditText) this.findViewById(R.id.shop_pwd_change_et_old);
        newPwdEdit = (EditText) this.findViewById(R.id.shop_pwd_change_et_new);
        confirmPwdEdit = (EditText) this
                .findViewById(R.id.shop_pwd_change_et_confirm);
        confirmButton = (Button) this.findViewById(R.id.sumbit_final);
    }

    public void bindList() {

        this.confirmButton.setOnClickListener(new PwdChangeClickListener(this));
    }

    public void ensureUI() {
        setNavbarTitleText("修改密码");
    }

}

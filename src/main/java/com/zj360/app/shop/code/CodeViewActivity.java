package com.zj360.app.shop.code;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import java.lang.reflect.Method;

import unnamed.CodeInputTextWatcher;
import unnamed.CodeKeypadClickListener;
import unnamed.CodeListNavClickListener;
import unnamed.CodeValidateCallBack;

/**
 * Keypad screen for entering a consume code, order number or phone number.
 */
public class CodeViewActivity<SearchOrderFragment> extends NavbarActivity {
    public CallBack callBack = new CodeValidateCallBack(this);
    public StringBuilder consumeCodeBuilder;
    public StringBuilder orderSnBuilder;
    public StringBuilder phoneBuilder;
    public EditText consumeCodeEdit;
    public EditText orderSnEdit;
    public EditText phoneEdit;
    public String consumeCode;
    public String shopType;
    Button keyButton1;
    Button keyButton2;
    Button keyButton6;
    Button keyButton10;
    Button keyButton3;
    Button keyButton7;
    Button keyButton11;
    Button keyButton4;
    Button keyButton8;
    Button keyButton12;
    Button keyButton5;
    Button keyButton13;
    Button keyButton9;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.alabSetContentView(R.layout.code_view);
        // The builders are created before bindListener(), so the keypad listener and text watcher
        // never find them null.
        this.consumeCodeBuilder = new StringBuilder();
        this.orderSnBuilder = new StringBuilder();
        this.phoneBuilder = new StringBuilder();
        this.linkUiVar();
        this.bindListener();
        this.ensureUi();
    }

    @Override
    public void linkUiVar(){
        consumeCodeEdit = (EditText)findViewById(R.id.editText1);
        orderSnEdit = (EditText)findViewById(R.id.editText2);
        phoneEdit = (EditText)findViewById(R.id.editText3);
        // Applied to all three fields so that only the on-screen keypad buttons can enter text.
        setHideEdittext(consumeCodeEdit);
        setHideEdittext(orderSnEdit);
        setHideEdittext(phoneEdit);
        keyButton1 = (Button)findViewById(R.id.keyButton1);
        keyButton2 = (Button)findViewById(R.id.keyButton2);
        keyButton6= (Button)findViewById(R.id.keyButton6);
        keyButton10= (Button)findViewById(R.id.keyButton10);
        keyButton3= (Button)findViewById(R.id.keyButton3);
        keyButton7 = (Button)findViewById(R.id.keyButton7);
        keyButton11 = (Button)findViewById(R.id.keyButton11);
        keyButton4 = (Button)findViewById(R.id.keyButton4);
        keyButton8 = (Button)findViewById(R.id.keyButton8);
        keyButton12 = (Button)findViewById(R.id.keyButton12);
        keyButton5 = (Button)findViewById(R.id.keyButton5);
        keyButton13 = (Button)findViewById(R.id.keyButton13);
        keyButton9 = (Button)findViewById(R.id.keyButton9);
    }
    // keeps the system soft keyboard from showing for the given field
    public void setHideEdittext(EditText editext) {
        // On SDK 10 and below, TYPE_NULL alone stops the soft keyboard from opening.
        if (Build.VERSION.SDK_INT <= 10) {
            editext.setInputType(InputType.TYPE_NULL);
        } else {
            // Newer levels keep the normal input type, so the window hides the keyboard and
            // focus-time showing is switched off per field.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                // Both method names are tried by reflection, each in its own try. A missing method
                // is only logged, so whichever name this platform has takes effect and the other
                // one fails quietly.
                Method setShowSoftInputOnFocus = EditText.class.getMethod(
                        "setSoftInputShownOnFocus", Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editext, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editext, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void bindListener(){
        // One listener serves the three fields and all thirteen keys, so it has to tell them apart
        // by the view it receives.
        CodeKeypadClickListener odeKeypadClickListener = new CodeKeypadClickListener(this);
        consumeCodeEdit.setOnClickListener(odeKeypadClickListener);
        orderSnEdit.setOnClickListener(odeKeypadClickListener);
        phoneEdit.setOnClickListener(odeKeypadClickListener);
        keyButton1.setOnClickListener(odeKeypadClickListener);
        keyButton2.setOnClickListener(odeKeypadClickListener);
        keyButton6.setOnClickListener(odeKeypadClickListener);
        keyButton10.setOnClickListener(odeKeypadClickListener);
        keyButton3.setOnClickListener(odeKeypadClickListener);
        keyButton7.setOnClickListener(odeKeypadClickListener);
        keyButton11.setOnClickListener(odeKeypadClickListener);
        keyButton4.setOnClickListener(odeKeypadClickListener);
        keyButton8.setOnClickListener(odeKeypadClickListener);
        keyButton12.setOnClickListener(odeKeypadClickListener);
        keyButton5.setOnClickListener(odeKeypadClickListener);
        keyButton13.setOnClickListener(odeKeypadClickListener);
        keyButton9.setOnClickListener(odeKeypadClickListener);
        // One watcher is shared by the three fields in the same way.
        CodeInputTextWatcher codeInputTextWatcher = new CodeInputTextWatcher(this);
        consumeCodeEdit.addTextChangedListener(codeInputTextWatcher);
        orderSnEdit.addTextChangedListener(codeInputTextWatcher);
        phoneEdit.addTextChangedListener(codeInputTextWatcher);
    }
    @Override
    public void ensureUi(){
        this.setNavbarTitleText("消费码查询");
        // This is null if the preference was never stored.
        shopType =  this.mApp.getPreference("local.zj360.shop.type");
        // The right navbar button is hidden by default. It is shown here, relabelled, and wired to
        // CodeListNavClickListener.
        this.hideRight(false);
        this.getRight().setText("历史");
        this.getRight().setOnClickListener(new CodeListNavClickListener(this));

    }


}

/*
 * Lets the user type a code on an on-screen keypad without the system keyboard. onCreate creates
 * one StringBuilder per field, then finds the three fields and thirteen key buttons and suppresses
 * the soft keyboard on each field. It attaches one shared keypad click listener and one shared
 * text watcher, each built with this activity. ensureUi reads the shop type preference and sets up
 * the right navbar button with a CodeListNavClickListener.
 */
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
 * Keypad screen for entering a 12-digit consume code, four digits in each of three fields.
 */
public class CodeViewActivity extends NavbarActivity {
    /**
     * Built with this activity when the instance is constructed, before onCreate runs; public, so
     * code holding this activity can pass it to a request.
     */
    public CallBack callBack = new CodeValidateCallBack(this);
    public StringBuilder codeBuilder1;
    public StringBuilder codeBuilder2;
    public StringBuilder codeBuilder3;
    public EditText codeEdit1;
    public EditText codeEdit2;
    public EditText codeEdit3;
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
        // The buffers are created before bindListener runs, so any listener that fires afterwards
        // finds them non-null.
        this.codeBuilder1 = new StringBuilder();
        this.codeBuilder2 = new StringBuilder();
        this.codeBuilder3 = new StringBuilder();
        this.linkUiVar();
        this.bindListener();
        this.ensureUi();
    }

    @Override
    public void linkUiVar(){
        codeEdit1 = (EditText)findViewById(R.id.editText1);
        codeEdit2 = (EditText)findViewById(R.id.editText2);
        codeEdit3 = (EditText)findViewById(R.id.editText3);
        setHideEdittext(codeEdit1);
        setHideEdittext(codeEdit2);
        setHideEdittext(codeEdit3);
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
        // On API level 10 and below, the input type is set to TYPE_NULL so that focus brings up no
        // keyboard. Newer levels keep the input type; instead they hide the window's soft input
        // and switch off keyboard-on-focus for each field.
        if (Build.VERSION.SDK_INT <= 10) {
            editext.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Each reflective lookup has its own try block. If one method name is absent on the
            // running platform, its exception is printed and the other attempt still runs.
            try {
                Method setSoftInputShownOnFocus = EditText.class.getMethod(
                        "setSoftInputShownOnFocus", Boolean.TYPE);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(editext, false);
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
        // A single listener instance handles clicks on all three fields and all thirteen keys, so
        // it must tell them apart from the View it receives.
        CodeKeypadClickListener keypadClickListener = new CodeKeypadClickListener(this);
        codeEdit1.setOnClickListener(keypadClickListener);
        codeEdit2.setOnClickListener(keypadClickListener);
        codeEdit3.setOnClickListener(keypadClickListener);
        keyButton1.setOnClickListener(keypadClickListener);
        keyButton2.setOnClickListener(keypadClickListener);
        keyButton6.setOnClickListener(keypadClickListener);
        keyButton10.setOnClickListener(keypadClickListener);
        keyButton3.setOnClickListener(keypadClickListener);
        keyButton7.setOnClickListener(keypadClickListener);
        keyButton11.setOnClickListener(keypadClickListener);
        keyButton4.setOnClickListener(keypadClickListener);
        keyButton8.setOnClickListener(keypadClickListener);
        keyButton12.setOnClickListener(keypadClickListener);
        keyButton5.setOnClickListener(keypadClickListener);
        keyButton13.setOnClickListener(keypadClickListener);
        keyButton9.setOnClickListener(keypadClickListener);
        // One watcher is shared by the three fields and is built with this activity, the only
        // context it is given.
        CodeInputTextWatcher codeInputTextWatcher = new CodeInputTextWatcher(this);
        codeEdit1.addTextChangedListener(codeInputTextWatcher);
        codeEdit2.addTextChangedListener(codeInputTextWatcher);
        codeEdit3.addTextChangedListener(codeInputTextWatcher);
    }
    @Override
    public void ensureUi(){
        this.setNavbarTitleText("消费码查询");
        // Read from the same preference key as OtherCodeListActivity and kept in the public
        // shopType field.
        shopType =  this.mApp.getPreference("local.zj360.shop.type");
        // hideRight is called with false before the right navbar button gets its label and a
        // CodeListNavClickListener bound to this activity.
        this.hideRight(false);
        this.getRight().setText("历史");
        this.getRight().setOnClickListener(new CodeListNavClickListener(this));

    }


}

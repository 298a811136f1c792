/*
 * Screen for the booking and takeout settings of a food shop. ensureUI hides the content, shows
 * the loading panel and requests the setting. settingCallBack parses the reply into the setting
 * field, fills the views through showSetting and enables saving. Each time view opens a 24-hour
 * picker wired to the TimeSetListener with the same number. saveSetting copies every view back
 * into the same setting object and posts it with updateCallBack. saveSetting dereferences setting,
 * so it depends on the load having produced one.
 */
package com.zj360.app.shop.shop;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.Setting;
import com.zj360.app.shop.user.SettingActivity;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.SettingsCallBack;
import unnamed.TimeSetListener1;
import unnamed.TimeSetListener10;
import unnamed.TimeSetListener2;
import unnamed.TimeSetListener3;
import unnamed.TimeSetListener4;
import unnamed.TimeSetListener5;
import unnamed.TimeSetListener6;
import unnamed.TimeSetListener7;
import unnamed.TimeSetListener8;
import unnamed.TimeSetListener9;

/**
 * Booking and takeout settings of a food shop. Time views hold "HH:mm" start/end pairs: 1-4 booking
 * lunch and dinner, 5-10 takeout lunch, dinner and night snack. The loaded Setting is edited in place
 * and sent back whole, so the periods not shown keep their values.
 */
public class ShopSettingAcivity extends NavbarActivity {
    /**
     * Public so code outside this package, such as the TimeSetListener classes that receive this
     * activity, can reach them.
     */
    public TextView timeView1, timeView2, timeView3, timeView4, timeView5;
    public TextView timeView6, timeView7, timeView8, timeView9, timeView10;
    ScrollView contentView;
    CheckBox bookingCheck, takeoutCheck;
    EditText deliverUpEdit, serviceRangeEdit, serviceChargeEdit;
    Button reserveNoticeButton, accountButton;
    /**
     * Stays null until a load reply parses; showSetting and saveSetting both require it.
     */
    Setting setting;
    CallBack updateCallBack = new SettingsCallBack(this);

    CallBack settingCallBack = new CallBack() {
        @Override
        public void onSuccess(String result) {
            try {
                // Malformed JSON leaves setting unchanged. An empty data string makes Gson return
                // null, so saving stays unavailable.
                setting = new Gson().fromJson(result, Setting.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Saving is offered only once there is a setting to send back.
            if (setting != null) {
                showSetting();
                hideRight(false);
            }
            // The content is shown on success and on failure alike; after a failure its fields
            // stay empty.
            dismissLoadingLayout();
            contentView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            showMessage(message);
            dismissLoadingLayout();
            contentView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_setting_time);

        this.linkUi();
        this.bindList();
        this.ensureUI();
    }

    public void linkUi() {
        contentView = (ScrollView) findViewById(R.id.shop_setting_content);
        bookingCheck = (CheckBox) findViewById(R.id.shop_setting_booking_open);
        takeoutCheck = (CheckBox) findViewById(R.id.shop_setting_takeout_open);
        timeView1 = (TextView) findViewById(R.id.shop_setting_time1);
        timeView2 = (TextView) findViewById(R.id.shop_setting_time2);
        timeView3 = (TextView) findViewById(R.id.shop_setting_time3);
        timeView4 = (TextView) findViewById(R.id.shop_setting_time4);
        timeView5 = (TextView) findViewById(R.id.shop_setting_time5);
        timeView6 = (TextView) findViewById(R.id.shop_setting_time6);
        timeView7 = (TextView) findViewById(R.id.shop_setting_time7);
        timeView8 = (TextView) findViewById(R.id.shop_setting_time8);
        timeView9 = (TextView) findViewById(R.id.shop_setting_time9);
        timeView10 = (TextView) findViewById(R.id.shop_setting_time10);
        deliverUpEdit = (EditText) findViewById(R.id.shop_setting_deliver_up);
        serviceRangeEdit = (EditText) findViewById(R.id.shop_setting_service_range);
        serviceChargeEdit = (EditText) findViewById(R.id.shop_setting_service_charge);
        reserveNoticeButton = (Button) findViewById(R.id.shop_setting_reserve_notice);
        accountButton = (Button) findViewById(R.id.shop_setting_account);
    }

    public void bindList() {
        // Views and listeners are paired by index, so views[i] gets listeners[i]. For example,
        // timeView3 opens with TimeSetListener3, and both arrays must keep the same length and
        // order.
        TextView[] views = {timeView1, timeView2, timeView3, timeView4, timeView5,
                timeView6, timeView7, timeView8, timeView9, timeView10};
        TimePickerDialog.OnTimeSetListener[] listeners = {new TimeSetListener1(this),
                new TimeSetListener2(this), new TimeSetListener3(this), new TimeSetListener4(this),
                new TimeSetListener5(this), new TimeSetListener6(this), new TimeSetListener7(this),
                new TimeSetListener8(this), new TimeSetListener9(this), new TimeSetListener10(this)};
        for (int i = 0; i < views.length; i++) {
            final TimePickerDialog.OnTimeSetListener listener = listeners[i];
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker starts at the shown time, or 00:00 when none is shown.
                    String[] hm = ((TextView) v).getText().toString().split(":");
                    // "12:30" splits into hour 12 and minute 30. Empty text splits to one element
                    // and gives 00:00. Text such as "ab:cd" throws NumberFormatException.
                    int hour = hm.length > 1 ? Integer.parseInt(hm[0].trim()) : 0;
                    int minute = hm.length > 1 ? Integer.parseInt(hm[1].trim()) : 0;
                    // The final true selects the 24-hour picker.
                    new TimePickerDialog(mActivity, listener, hour, minute, true).show();
                }
            });
        }
        // The pre-order notice is ShopFoodsAcivity's type 0 (no "type" extra).
        reserveNoticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "type" extra is sent here.
                startActivity(new Intent(mContext, ShopFoodsAcivity.class));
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
        getRight().setText("保存");
        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSetting();
            }
        });
        // Hidden until settingCallBack runs, so half-filled fields are not shown.
        contentView.setVisibility(View.GONE);
        this.showLoadingLayout("努力加载中...");

        Api api = new Api(settingCallBack, mApp);
        api.getSetting();
    }

    /**
     * Formats a picked time as "HH:mm" for the time views.
     */
    public static String formatTime(int hour, int minute) {
        // Zero-pads both parts, so hour 9 and minute 5 give "09:05".
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * isOpen is "1" for open and "0" for closed.
     */
    void showSetting() {
        // Any value other than "1", including null, leaves the box unchecked.
        bookingCheck.setChecked("1".equals(setting.booking.isOpen));
        showTime(setting.booking.time.lunch, timeView1, timeView2);
        showTime(setting.booking.time.dinner, timeView3, timeView4);
        takeoutCheck.setChecked("1".equals(setting.takeout.isOpen));
        showTime(setting.takeout.time.lunch, timeView5, timeView6);
        showTime(setting.takeout.time.dinner, timeView7, timeView8);
        showTime(setting.takeout.time.nightSnack, timeView9, timeView10);
        deliverUpEdit.setText(setting.takeout.deliverUp);
        serviceRangeEdit.setText(setting.takeout.serviceRange);
        serviceChargeEdit.setText(setting.takeout.serviceCharge);
    }

    /**
     * time must not be null, so the server setting has to carry all five periods or this throws.
     */
    void showTime(Setting.Time time, TextView start, TextView end) {
        start.setText(time.start);
        end.setText(time.end);
    }

    void saveSetting() {
        // Writes into the loaded object in place, so fields this screen does not show go back
        // unchanged.
        setting.booking.isOpen = bookingCheck.isChecked() ? "1" : "0";
        readTime(setting.booking.time.lunch, timeView1, timeView2);
        readTime(setting.booking.time.dinner, timeView3, timeView4);
        setting.takeout.isOpen = takeoutCheck.isChecked() ? "1" : "0";
        readTime(setting.takeout.time.lunch, timeView5, timeView6);
        readTime(setting.takeout.time.dinner, timeView7, timeView8);
        readTime(setting.takeout.time.nightSnack, timeView9, timeView10);
        // The three amounts are trimmed; the times are taken as shown.
        setting.takeout.deliverUp = deliverUpEdit.getText().toString().trim();
        setting.takeout.serviceRange = serviceRangeEdit.getText().toString().trim();
        setting.takeout.serviceCharge = serviceChargeEdit.getText().toString().trim();
        // Any view of the window serves here, because only its window token is used to close the
        // keyboard.
        hideSoftInput(deliverUpEdit);

        Api api = new Api(updateCallBack, mApp);
        // The reply goes to SettingsCallBack rather than to settingCallBack.
        api.updateSetting(setting);
    }

    void readTime(Setting.Time time, TextView start, TextView end) {
        // A view the user never touched keeps the loaded text, so that value goes back as it was.
        time.start = start.getText().toString();
        time.end = end.getText().toString();
    }
}

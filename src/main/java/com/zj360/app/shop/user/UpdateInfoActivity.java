/*
 * Edits shop info. onCreate finds the scroll view, four text fields, three labels and a save
 * button, and binds the button to a submit listener. It then hides the content and shows a loading
 * layout while an Api request fetches the info with getInfoCallBack. Both callbacks receive this
 * activity and exist from construction, before any request can pass them.
 */
package com.zj360.app.shop.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.UserInfo;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.UpdateInfoCallback;
import unnamed.UpdateInfoLoadCallback;
import unnamed.UpdateInfoSubmitListener;

public class UpdateInfoActivity extends NavbarActivity {

    public ScrollView contentScroll;
    public EditText nameEdit;
    public EditText addressEdit;
    public EditText contactEdit;
    public EditText emailEdit;

    public TextView provinceLabel;
    public TextView cityLabel;
    public TextView areaLabel;

    /**
     * Public and not assigned here; it stays null unless another class sets it.
     */
    public UserInfo userInfo;

    Button saveButton;

    public CallBack updateCallBack = new UpdateInfoCallback(this);
    public CallBack getInfoCallBack = new UpdateInfoLoadCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_update_info);

        this.linkUiVar();
        this.bindListener();
        this.ensureUi();
    }

    @Override
    public void linkUiVar() {
        this.contentScroll = (ScrollView) this
                .findViewById(R.id.shop_update_info_sv_scroll);
        this.nameEdit = (EditText) this
                .findViewById(R.id.shop_update_info_et_name);
        this.addressEdit = (EditText) this
                .findViewById(R.id.shop_update_info_et_address);
        // The contact field and the area label use the _phone ids.
        this.contactEdit = (EditText) this
                .findViewById(R.id.shop_update_info_et_phone);
        this.emailEdit = (EditText) this
                .findViewById(R.id.shop_update_info_et_email);
        // The province and city labels are found by ids ending in _tv_name and _tv_address, so
        // these casts need TextViews under those ids in shop_update_info.
        this.provinceLabel = (TextView) this
                .findViewById(R.id.shop_update_info_tv_name);
        this.cityLabel = (TextView) this
                .findViewById(R.id.shop_update_info_tv_address);
        this.areaLabel = (TextView) this
                .findViewById(R.id.shop_update_info_tv_phone);
        this.saveButton = (Button) this.findViewById(R.id.sumbit_final);
    }

    @Override
    public void bindListener() {
        this.saveButton.setOnClickListener(new UpdateInfoSubmitListener(this));
    }

    @Override
    public void ensureUi() {
        this.setNavbarTitleText("修改商家消息");

        // The scroll view is set GONE before the request is sent, so the form stays hidden while
        // the loading layout shows; nothing in this class makes it visible again.
        this.contentScroll.setVisibility(View.GONE);
        showLoadingLayout("努力加载中...");

        new Api(this.getInfoCallBack, this.mApp).get_Info();
    }

}

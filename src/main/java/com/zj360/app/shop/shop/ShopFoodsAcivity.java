/*
 * Edits a shop's notice text. ensureUI reads the "notice2" and "type" extras from the launching
 * intent and picks one of two paths. A nonzero type shows the form immediately, prefilled with any
 * passed text. A type of 0, or no type extra at all, loads the notice from the server and leaves
 * the loading layout up. In both cases the right navbar button gets the save listener.
 */
package com.zj360.app.shop.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.Notice;
import com.zj360.app.shop.type.UserInfo;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.ShopInfoCallBack;
import unnamed.NoticeCallBack;
import unnamed.UpdateCallBack;
import unnamed.SaveNoticeClickListener;

public class ShopFoodsAcivity extends NavbarActivity {
    public ScrollView scrollView;
    public EditText noticeText;
    String noticeContent;
    public Notice notice;
    public UserInfo userInfo;
    CallBack userInfoCallBack = new ShopInfoCallBack(this);
    CallBack reserveNoticeCallBack = new NoticeCallBack(this);
    /**
     * Public, so the save listener can reach it through the activity to send the update.
     */
    public CallBack submitCallBack = new UpdateCallBack(this);

    public int noticeType=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.activity_shopfoods);

        this.linkUi();
        this.bindList();
        this.ensureUI();

    }

    public void linkUi() {
        noticeText =(EditText) findViewById(R.id.notice_content);
        scrollView = (ScrollView) findViewById(R.id.setcontent_rel);
    }

    public void bindList() {
    }

    public void ensureUI() {
        setNavbarTitleText("预购须知");
        scrollView.setVisibility(View.GONE);
        this.showLoadingLayout("努力加载中...");

        noticeContent=getIntent().getStringExtra("notice2");
        // Defaults to 0 when the extra is absent, which sends control down the server-load branch.
        noticeType = getIntent().getIntExtra("type",0);
        if(noticeType!=0)
        {
            // Only passed-in text triggers the info request. For example, with type=1 and no
            // "notice2" extra, the form opens empty and nothing is requested.
            if(noticeContent!=null)
            {
                noticeText.setText(noticeContent);
                Api api = new Api(userInfoCallBack, mApp);
                api.get_Info();
                }
            hideRight(false);
            // In this branch the content becomes visible right away, without waiting for the info
            // request to return.
            this.dismissLoadingLayout();
            scrollView.setVisibility(View.VISIBLE);
        }else {
            Api api = new Api(reserveNoticeCallBack, mApp);
            // The loading layout and hidden scroll view stay as they are here. Nothing in this
            // class reveals them on this path.
            api.getReserveNotice();
        }

        // Set on both paths, after the branch, so the button always carries this label and the
        // save listener.
        getRight().setText("修改");
        getRight().setOnClickListener(new SaveNoticeClickListener(this));

    }
}

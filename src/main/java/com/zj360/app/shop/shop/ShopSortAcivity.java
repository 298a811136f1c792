/*
 * Picker for the registration type. The two rows call selectedSort with the fixed codes 1 and 2.
 * ensureUI and selectedSort share the preference "local.zj360.shop.register_type", so the mark
 * shown on the next visit matches the last pick. onCreate wires the views before bindList and
 * ensureUI use them.
 */
package com.zj360.app.shop.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

/**
 * Registration-type picker for the apply form: 1 个人, 2 公司. It marks the stored type; a tap
 * stores the new one, broadcasts it to the apply form and closes the screen.
 */
public class ShopSortAcivity extends NavbarActivity {
    LinearLayout personLayout, companyLayout;
    TextView personSelected, companySelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_sort);

        this.linkUi();
        this.bindList();
        this.ensureUI();
    }

    public void linkUi() {
        personLayout = (LinearLayout) findViewById(R.id.shop_sort_person);
        companyLayout = (LinearLayout) findViewById(R.id.shop_sort_company);
        personSelected = (TextView) findViewById(R.id.shop_sort_person_selected);
        companySelected = (TextView) findViewById(R.id.shop_sort_company_selected);
    }

    public void bindList() {
        personLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSort(1);
            }
        });
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSort(2);
            }
        });
    }

    public void ensureUI() {
        setNavbarTitleText("注册类型");
        // When the stored value is unset or is anything other than "1" or "2", neither mark is
        // made visible.
        String type = mApp.getPreference("local.zj360.shop.register_type");
        if ("1".equals(type)) {
            personSelected.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            companySelected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The action and the int extra "type" are what ShopApplyReceiver reads.
     */
    public void selectedSort(int type) {
        // Stored as the text "1" or "2", which is the form ensureUI compares against.
        mApp.setPreference("local.zj360.shop.register_type", String.valueOf(type));

        Intent intent = new Intent("com.zj360.shop.type");
        intent.putExtra("type", type);
        sendBroadcast(intent);

        // The screen closes right after the broadcast, so each pick ends the visit.
        this.finish();
    }
}

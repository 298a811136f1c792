/*
 * Shows the list of banks and lets the user pick one. ensureUI hides the content, shows a loading
 * layout and requests the bank names through bankCallBack. setCategorys turns the names into one
 * tappable row each and marks the row whose name matches the stored preference. selectedSort saves
 * the choice to the same preference, broadcasts it under the action that ShopApplyAcivity listens
 * for, and closes the screen.
 */
package com.zj360.app.shop.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.BankListCallBack;
import unnamed.SortTextClickListener;

public class ShopBankAcivity extends NavbarActivity {
    public ScrollView scrollView;
    LinearLayout banksContainer;
    public ArrayList<String> bankNames;
    TextView selectedBankView;
    private LayoutInflater inflater;
    /**
     * Given this activity when it is created, so it can hand the loaded names back through the
     * public setCategorys method.
     */
    public CallBack bankCallBack = new BankListCallBack(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be ready before setCategorys runs, because every row is inflated with it.
        inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        alabSetContentView(R.layout.activity_shopbank);

        this.linkUi();
        this.bindList();
        this.ensureUI();

    }

    public void linkUi() {
        scrollView = (ScrollView) findViewById(R.id.setcontent_rel);
        banksContainer = (LinearLayout) findViewById(R.id.categories_container);
    }

    public void bindList() {

    }

    public void ensureUI() {
        setNavbarTitleText("开户银行");
        scrollView.setVisibility(View.GONE);
        this.showLoadingLayout("努力加载中...");

        Api api = new Api(bankCallBack, mApp);
        api.getBanks();
    }

    public void setCategorys(ArrayList<String> banks) {
        // Clears earlier rows so that calling this again replaces the list instead of adding to
        // it.
        banksContainer.removeAllViews();

        for (int i = 0; i < banks.size(); i++) {

            View categoryView = inflater.inflate(R.layout.view_localsort, null);
            banksContainer.addView(categoryView);
            String bankName = banks.get(i);

            TextView sortNameText = (TextView) categoryView.findViewById(R.id.sort_name);
            TextView sortSelectedText = (TextView) categoryView.findViewById(R.id.sort_selected);
            LinearLayout sortLayout = (LinearLayout) categoryView.findViewById(R.id.sort_layout);
            sortNameText.setText(bankName);
            // Each row's listener keeps that row's check mark view and bank name, so a tap passes
            // both to selectedSort.
            sortLayout.setOnClickListener(new SortTextClickListener(this,
                    sortSelectedText, bankName));
            // Reads the same preference on every pass. For example, with the names [A, B] and a
            // stored value of B, only B's mark is made visible.
            String shopBandCategory = mApp.getPreference("local.zj360.shop.bank_category");

            // Marking a row here does not set selectedBankView. The first selectedSort call
            // therefore skips the branch that hides the previous mark.
            if (bankName.equals(shopBandCategory)) {
                sortSelectedText.setVisibility(View.VISIBLE);
            }

        }
    }

    public void selectedSort(TextView sortSelectedText, String bankName) {
        if (selectedBankView != null) {
            selectedBankView.setVisibility(View.GONE);
            // The preference is cleared here but overwritten a few lines below, so it ends up
            // holding the new name.
            mApp.setPreference("local.zj360.shop.bank_category", "");
        }

        selectedBankView = sortSelectedText;
        selectedBankView.setVisibility(View.VISIBLE);
        mApp.setPreference("local.zj360.shop.bank_category", bankName);

        // Carries the name under "bank_name". The receiver registered in ShopApplyAcivity for this
        // action picks it up.
        Intent intent = new Intent("com.zj360.shop.bank_category");
        intent.putExtra("bank_name", bankName);
        sendBroadcast(intent);

        // Closes the picker right after the broadcast, returning to the screen that opened it.
        this.finish();
    }
}

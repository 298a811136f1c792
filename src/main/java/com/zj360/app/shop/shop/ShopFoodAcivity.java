/*
 * Shows the food categories and lets the user pick one, following the same flow as the bank picker
 * but with CategoryType items. ensureUI hides the content behind a loading layout and requests the
 * categories through categoryCallBack. setCategorys builds one row per category and marks the row
 * whose name equals the stored preference. selectedSort stores the chosen name, broadcasts its id
 * and name under the action ShopApplyAcivity registers, and finishes.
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
import com.zj360.app.shop.type.CategoryType;
import com.zj360.app.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.FoodCategoryCallBack;
import unnamed.CategoryClickListener;

public class ShopFoodAcivity extends NavbarActivity {
    public ScrollView scrollView;
    LinearLayout categoriesContainer;
    public ArrayList<CategoryType> categories;
    TextView selectedCategoryView;
    private LayoutInflater inflater;
    /**
     * Constructed with this activity so it can pass the loaded categories into setCategorys.
     */
    public CallBack categoryCallBack = new FoodCategoryCallBack(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained before the layout is set, since setCategorys inflates each row with it.
        inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        alabSetContentView(R.layout.activity_shopfood);

        this.linkUi();
        this.bindList();
        this.ensureUI();

    }

    public void linkUi() {
        categoriesContainer = (LinearLayout) findViewById(R.id.categories_container);
        scrollView = (ScrollView) findViewById(R.id.setcontent_rel);
    }

    public void bindList() {

    }

    public void ensureUI() {
        setNavbarTitleText("餐饮类型");
        scrollView.setVisibility(View.GONE);
        this.showLoadingLayout("努力加载中...");

        Api api = new Api(categoryCallBack, mApp);
        api.getFoodCategory();
    }

    public void setCategorys(ArrayList<CategoryType> categories) {
        // Removes old rows so a repeated call does not duplicate entries.
        categoriesContainer.removeAllViews();

        for (int i = 0; i < categories.size(); i++) {

            View categoryView = inflater.inflate(R.layout.view_localsort, null);
            categoriesContainer.addView(categoryView);
            CategoryType category = categories.get(i);

            TextView sortNameText = (TextView) categoryView.findViewById(R.id.sort_name);
            TextView sortSelectedText = (TextView) categoryView.findViewById(R.id.sort_selected);
            LinearLayout sortLayout = (LinearLayout) categoryView.findViewById(R.id.sort_layout);

            sortNameText.setText(category.name);
            // The listener keeps this row's mark view and CategoryType, and passes them on to
            // selectedSort.
            sortLayout.setOnClickListener(new CategoryClickListener(this,
                    sortSelectedText, category));

            // Matching is by name, not by id. Two categories with the same name would therefore
            // both be marked.
            String shopFoodName = mApp.getPreference("local.zj360.shop.food_category");

            // For example, if the stored value is "X", only rows whose category.name is exactly
            // "X" show their mark. selectedCategoryView stays unset by this loop.
            if (category.name.equals(shopFoodName)) {
                sortSelectedText.setVisibility(View.VISIBLE);
            }

        }

    }

    public void selectedSort(TextView sortSelectedText, CategoryType category) {
        if (selectedCategoryView != null) {
            selectedCategoryView.setVisibility(View.GONE);
            // Cleared first and then replaced below, so the stored value ends as the newly chosen
            // name.
            mApp.setPreference("local.zj360.shop.food_category", "");
        }

        selectedCategoryView = sortSelectedText;
        selectedCategoryView.setVisibility(View.VISIBLE);
        mApp.setPreference("local.zj360.shop.food_category", category.name);

        Intent intent = new Intent("com.zj360.shop.food_category");
        // Both the id and the name are sent. The name is also what gets stored for marking the row
        // next time.
        intent.putExtra("food_id", category.id);
        intent.putExtra("food_name", category.name);
        sendBroadcast(intent);

        // Finishes right after the broadcast, returning to the application form.
        this.finish();
    }

}

/*
 * Collects a shop application: a name, a region chosen through three cascading spinners, a map
 * location, a food category, a type and bank details. onCreate wires the views, attaches
 * listeners, sets up the navbar and starts loading the province list. It then registers a receiver
 * for four broadcast actions, which other screens send when the user picks a value. The bank and
 * food pickers send "com.zj360.shop.bank_category" and "com.zj360.shop.food_category". The region
 * selection lives in private id and name fields, and helper classes reach them through static
 * accessors that take the activity as an argument.
 */
package com.zj360.app.shop.shop;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.AreaType;
import com.zj360.app.shop.type.CityType;
import com.zj360.app.shop.type.ProvinceType;
import com.zj360.app.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.ShopApplyCallBack;
import unnamed.OpenShopFoodClickListener;
import unnamed.OpenShopBankClickListener;
import unnamed.OpenMapPickerClickListener;
import unnamed.ShopApplySubmitClickListener;
import unnamed.OpenSigninClickListener;
import unnamed.ProvinceLoadCallBack;
import unnamed.CityListCallBack;
import unnamed.AreaListCallBack;
import unnamed.ShopApplyReceiver;
import unnamed.CitySelectedListener;
import unnamed.AreaSelectedListener;
import unnamed.DistrictSelectedListener;
import unnamed.SortClickListener;

public class ShopApplyAcivity extends NavbarActivity {
    public EditText bankUserEdit, bankAccountEdit, nameEdit;
    public TextView bankText, locationText, foodCategoryText, typeText;
    LinearLayout mapPickerLayout, foodCategoryLayout, bankLayout;
    BroadcastReceiver resultReceiver;
    public double latitude, longitude;
    public int registerType, foodType;
    public String detailAddress, bankName;
    private TextView provinceLabel, cityLabel, areaLabel;
    private Spinner provinceSpinner, citySpinner, areaSpinner;
    public ArrayList<ProvinceType> provinces = null;
    public ArrayList<CityType> cities = null;
    public ArrayList<AreaType> areas = null;
    private ScrollView scrollView;
    private ArrayAdapter spinnerAdapter;
    public String provinceCode = null;
    public String cityCode = null;
    private String provinceName;
    private String cityName;
    private String areaName;
    private int provinceId;
    private int cityId;
    private int areaId;
    public int selectedTypeIndex = 0;
    public int selectedBankIndex = 0;
    /**
     * These callbacks are created with this activity when the field is initialised. They are
     * public so other classes can hand them to Api for the city, area and submit requests.
     */
    public CallBack applyCallBack = new ShopApplyCallBack(this);
    /**
     * Used only by ensureUI, for the province request that starts when the screen opens.
     */
    CallBack provinceListCallBack = new ProvinceLoadCallBack(this);
    public CallBack cityCallBack = new CityListCallBack(this);
    public CallBack areaCallBack = new AreaListCallBack(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.activity_shopapply);
        this.linkUi();
        this.bindList();
        this.ensureUI();

        // Registered after ensureUI, so broadcasts sent before this point are not received.
        resultReceiver = new ShopApplyReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zj360.shop.map.picker");
        filter.addAction("com.zj360.shop.food_category");
        filter.addAction("com.zj360.shop.type");
        filter.addAction("com.zj360.shop.bank_category");
        // Each action added above is handled by the same receiver instance. The receiver must be
        // unregistered in onDestroy, or the activity stays registered after it closes.
        registerReceiver(resultReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same field that onCreate registered. Calling it with a receiver that was never
        // registered makes Android throw IllegalArgumentException.
        unregisterReceiver(resultReceiver);
    }

    public void linkUi() {
        nameEdit = (EditText) findViewById(R.id.shop_name);
        foodCategoryText = (TextView) findViewById(R.id.food_category_name);
        typeText = (TextView) findViewById(R.id.type_name);
        bankText = (TextView) findViewById(R.id.bank_category_name);
        locationText = (TextView) findViewById(R.id.location_name);
        bankUserEdit = (EditText) findViewById(R.id.shop_phone);
        bankAccountEdit = (EditText) findViewById(R.id.shop_address);
        mapPickerLayout = (LinearLayout) findViewById(R.id.map_picker_layout);
        foodCategoryLayout = (LinearLayout) findViewById(R.id.food_category_layout);
        bankLayout = (LinearLayout) findViewById(R.id.bank_category_layout);
        provinceLabel = (TextView) findViewById(R.id.shopapply_province_label);
        cityLabel = (TextView) findViewById(R.id.shopapply_city_label);
        areaLabel = (TextView) findViewById(R.id.shopapply_area_label);
        scrollView = (ScrollView) findViewById(R.id.setcontent_rel);
        provinceSpinner = (Spinner) findViewById(R.id.shopapply_province_select);
        citySpinner = (Spinner) findViewById(R.id.shopapply_city_select);
        areaSpinner = (Spinner) findViewById(R.id.shopapply_area_select);
        // With a zero-length array, all three spinners start with no items.
        String[] s = new String[0];
        // One adapter instance is shared by the province, city and area spinners. Any change to
        // its contents therefore shows in every spinner that still holds it.
        spinnerAdapter = new ArrayAdapter(this.mActivity,
                android.R.layout.select_dialog_item, s);
        provinceSpinner.setAdapter(spinnerAdapter);
        citySpinner.setAdapter(spinnerAdapter);
        areaSpinner.setAdapter(spinnerAdapter);
    }

    public void bindList() {
        // Listeners are chained down the levels: the province spinner gets the city listener, the
        // city spinner gets the area listener and the area spinner gets the district listener.
        provinceSpinner.setOnItemSelectedListener(new CitySelectedListener(
                this));
        citySpinner.setOnItemSelectedListener(new AreaSelectedListener(this));
        areaSpinner
                .setOnItemSelectedListener(new DistrictSelectedListener(this));
        mapPickerLayout.setOnClickListener(new OpenMapPickerClickListener(this));
        foodCategoryLayout.setOnClickListener(new OpenShopFoodClickListener(
                this));
        bankLayout.setOnClickListener(new OpenShopBankClickListener(this));
        typeText.setOnClickListener(new SortClickListener(this));
    }

    public void ensureUI() {
        setNavbarTitleText("申请商家");
        // Starts the province load. The result is delivered to provinceListCallBack.
        Api api = new Api(provinceListCallBack, mApp);
        api.get_province();
        hideRight(false);
        // The right navbar button becomes the submit action for the whole form.
        getRight().setText("提交");
        getRight().setOnClickListener(new ShopApplySubmitClickListener(this));
        getSure().setOnClickListener(new OpenSigninClickListener(this));
    }

    /**
     * Static accessors that take the activity as an argument give classes outside this one access
     * to private views and state.
     */
    public static Spinner getProvinceSpinner(ShopApplyAcivity v){
        return v.provinceSpinner;
    }
    public static Spinner getCitySpinner(ShopApplyAcivity v){
        return v.citySpinner;
    }
    public static Spinner getAreaSpinner(ShopApplyAcivity v){
        return v.areaSpinner;
    }
    public static ScrollView getScrollView(ShopApplyAcivity v){
        return v.scrollView;
    }

    /**
     * The current province, city and area selection is stored as an id plus a name per level.
     * It is private and is reached only through these static methods.
     */
    public static void setProvinceId(ShopApplyAcivity v,int i){
        v.provinceId=i;
    }
    public static void setCityId(ShopApplyAcivity v,int i){
        v.cityId=i;
    }
    public static void setAreaId(ShopApplyAcivity v,int i){
        v.areaId=i;
    }
    public static int getProvinceId(ShopApplyAcivity v){
        return v.provinceId;
    }
    public static int getCityId(ShopApplyAcivity v){
        return v.cityId;
    }
    public static int getAreaId(ShopApplyAcivity v){
        return v.areaId;
    }
    /**
     * Exposes the shared, initially empty adapter, so callers can tell whether a spinner still
     * holds it.
     */
    public static ArrayAdapter getSpinnerAdapter(ShopApplyAcivity v){
        return v.spinnerAdapter;
    }
    public static void setProvinceName(ShopApplyAcivity v, String s){
        v.provinceName=s;
    }
    public static void setCityName(ShopApplyAcivity v,String s){
        v.cityName=s;
    }
    public static void setAreaName(ShopApplyAcivity v,String s){
        v.areaName=s;
    }
    public static String getCityName(ShopApplyAcivity v){
        return v.cityName;
    }
    public static String getAreaName(ShopApplyAcivity v){
        return v.areaName;
    }
}

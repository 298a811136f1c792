/*
 * Lets the user pick a place on a Baidu map and shows its address in an edit field. ensureUI reads
 * the title, coordinates, city, area and zoom from the intent. If coordinates are given, it
 * centers the map on them with a marker and reverse-geocodes the point. If only a city, or a city
 * and area, are given, it geocodes those first, and onGetGeoCodeResult then centers the map and
 * reverse-geocodes the result. onGetReverseGeoCodeResult sends the address to showAddress, which
 * enables the confirm button only for a non-empty address. Map moves go to
 * MapPickerStatusListener, and confirm clicks go to MapPickerConfirmClickListener.
 */
package com.zj360.app.shop.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.mslibs.utils.MsStringUtils;
import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.MapPickerConfirmClickListener;
import unnamed.MapPickerStatusListener;

public class MapPickerActivity extends NavbarActivity implements OnGetGeoCoderResultListener {

    public BaiduMap baiduMap = null;
    MapView mapView = null;

    public GeoCoder geoCoder = null;

    /**
     * A value of 0 means no coordinate was given. ensureUI centers on the coordinates only when
     * both are greater than zero.
     */
    double lat = 0, lng = 0;
    /**
     * Cleared back to null when the intent holds a placeholder such as text containing "请选择".
     */
    String cityName = null, areaName = null;

    /**
     * Address last passed to showAddress. It is null or empty while confirm is disabled.
     */
    public String address = null;

    /**
     * Last point the map was centered on, either from the intent coordinates or from a geocode
     * result.
     */
    public LatLng center = null;

    //地图类型
    public int type = 0;

    private Marker marker = null;

    private EditText addressEdit;
    private Button confirmButton;

    /**
     * Static accessors that give code outside the class the private marker and address field.
     */
    public static void setMarker(MapPickerActivity mapPickerActivity, Marker marker) {
        mapPickerActivity.marker = marker;
    }

    public static EditText getAddressEdit(MapPickerActivity mapPickerActivity) {
        return mapPickerActivity.addressEdit;
    }

    /**
     * Created when the activity is constructed and recycled at the end of onDestroy.
     */
    public BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_close);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // linkUi must run first, because bindList and ensureUI use the views and geocoder it looks
        // up.
        alabSetContentView(R.layout.activity_map_picker);
        linkUi();
        bindList();
        ensureUI();
    }

    public void linkUi() {
        mapView = (MapView) findViewById(R.id.map);
        baiduMap = mapView.getMap();
        geoCoder = GeoCoder.newInstance();
        // Both forward and reverse geocode results come back to this activity's two callbacks.
        geoCoder.setOnGetGeoCodeResultListener(this);

        addressEdit = (EditText) findViewById(R.id.tv_address);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    public void bindList() {
        confirmButton.setOnClickListener(new MapPickerConfirmClickListener(this));
    }

    public void ensureUI() {
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().hasExtra("intent.zj360.shop.map.title") ? getIntent().getStringExtra("intent.zj360.shop.map.title") : null;
        if (TextUtils.isEmpty(title)) {
            setNavbarTitleText("地图");
        } else {
            setNavbarTitleText(title);
        }
        // Clears the field and disables confirm until a reverse geocode supplies an address.
        showAddress(null);
        if (getIntent().hasExtra("intent.zj360.shop.map.lat")) {
            lat = MsStringUtils.str2double(getIntent().getStringExtra("intent.zj360.shop.map.lat"));
        }
        if (getIntent().hasExtra("intent.zj360.shop.map.lng")) {
            lng = MsStringUtils.str2double(getIntent().getStringExtra("intent.zj360.shop.map.lng"));
        }

        if (getIntent().hasExtra("intent.zj360.shopmap.addr")) {
            cityName = getIntent().getStringExtra("intent.zj360.shopmap.addr");
            if (!TextUtils.isEmpty(cityName) && cityName.contains("请选择")) {
                cityName = null;
            }
        }

        if (getIntent().hasExtra("intent.zj360.shop.map.area")) {
            areaName = getIntent().getStringExtra("intent.zj360.shop.map.area");
            // These area values, and any text containing "请选择", count as no area, so the lookup
            // falls back to the city alone.
            if ("暂无".equalsIgnoreCase(areaName)|| "暂无区域".equalsIgnoreCase(areaName) || "市辖区".equalsIgnoreCase(areaName) || (!TextUtils.isEmpty(areaName) && areaName.contains("请选择"))) {
                areaName = null;
            }
        }

        int zoom = 0;
        if (getIntent().hasExtra("intent.zj360.shop.map.zoom")) {
            zoom = MsStringUtils.str2int(getIntent().getStringExtra("intent.zj360.shop.map.zoom"));
        }
        // A missing extra (0) or any value outside 3 to 18 becomes 14. For example, "20" gives 14
        // and "5" stays 5.
        if (zoom < 3 || zoom > 18) {
            zoom = 14;
        }

        MapStatusUpdate mapUpdate = MapStatusUpdateFactory.zoomTo(zoom);
        baiduMap.setMapStatus(mapUpdate);

        // Lookup priority is coordinates, then city plus area, then city alone. With none of them,
        // the map keeps its default position and the address stays empty.
        if (lat > 0 && lng > 0) {
            center = new LatLng(lat, lng);
            setMapCenter(center);

            ReverseGeoCodeOption opt = new ReverseGeoCodeOption();
            opt.location(center);

            geoCoder.reverseGeoCode(opt);
        } else if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(areaName)) {
            geoCoder.geocode(new GeoCodeOption().city(cityName)
                    .address(areaName));
        } else if (!TextUtils.isEmpty(cityName)) {
            geoCoder.geocode(new GeoCodeOption().city(cityName)
                    .address(cityName));
        }

        // Registered after the initial positioning, with this activity passed in.
        baiduMap.setOnMapStatusChangeListener(new MapPickerStatusListener(this));
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.onDestroy()
        mapView.onDestroy();
        // Releases the geocoder created in linkUi. No geocode callback is expected after this
        // point.
        geoCoder.destroy();

        super.onDestroy();
        markerIcon.recycle();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // On failure, only a message appears. center and the address field keep their earlier
        // values.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showMessage("抱歉，未能找到结果");
            return;
        }

        // Forward geocoding only gives a point, so it is followed by a reverse geocode to fill the
        // address field.
        center = result.getLocation();
        setMapCenter(center);

        ReverseGeoCodeOption opt = new ReverseGeoCodeOption();
        opt.location(center);

        geoCoder.reverseGeoCode(opt);
        return;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showMessage("抱歉，未能找到结果");
            return;
        }
        showAddress(reverseGeoCodeResult.getAddress());
    }

    public void setMapCenter(LatLng center) {
        // Removes every overlay, so at most one marker is on the map after each call.
        baiduMap.clear();
        MarkerOptions ooA = new MarkerOptions().position(center).icon(this.markerIcon).zIndex(9).draggable(false);
        marker = (Marker) baiduMap.addOverlay(ooA);

        MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newLatLng(center);
        baiduMap.setMapStatus(mapUpdate);
    }

    public void showAddress(String addr)
    {
        // Null or empty input stores that value, blanks the field and disables confirm. Anything
        // else fills the field and enables confirm.
        if (TextUtils.isEmpty(addr)) {
            address = addr;
            addressEdit.setText("");
            confirmButton.setEnabled(false);
        } else {
            address = addr;
            addressEdit.setText(addr);
            confirmButton.setEnabled(true);
        }
    }
}

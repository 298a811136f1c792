/*
 * Keeps one marker at the map center of a map picker. When a pan or zoom ends, the new center is
 * stored in the activity, every overlay is cleared, a fixed marker is added there, and geoCoder is
 * asked to reverse-geocode that point.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.zj360.app.shop.map.MapPickerActivity;

public final class MapPickerStatusListener implements BaiduMap.OnMapStatusChangeListener {
	final MapPickerActivity activity;
    public MapPickerStatusListener(MapPickerActivity activity) {
		this.activity = activity;
	}
    /**
     * Start and in-progress changes do nothing, so the work runs once per finished map movement.
     */
    @Override
    public final void onMapStatusChangeStart(MapStatus mapStatus) {
    }
    @Override
    public final void onMapStatusChangeFinish(MapStatus mapStatus) {
        activity.center = mapStatus.target;
        // Clearing removes every overlay, so only the new marker remains on the map.
        activity.baiduMap.clear();
        MarkerOptions markerOptions = new MarkerOptions()
                .position(activity.center).icon(activity.markerIcon)
                .zIndex(9).draggable(false);
        MapPickerActivity.setMarker(activity, (Marker) (activity.baiduMap.addOverlay(markerOptions)));
        // 反Geo搜索
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(mapStatus.target));
    }
    @Override
    public final void onMapStatusChange(MapStatus mapStatus) {
    }
}

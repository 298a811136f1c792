// Stand-in for the Baidu map SDK's map controller (outside SDK, not served): the status (centre,
// zoom) and the markers that its MapView draws.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class BaiduMap {

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		/** A drag of the map has ended. */
		void onMapStatusChangeFinish(MapStatus status);
	}

	private final MapView mapView;
	private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
	final ArrayList<Marker> markers = new ArrayList<Marker>();
	private OnMapStatusChangeListener listener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMapStatus(MapStatusUpdate update) {
		LatLng target = update.target != null ? update.target : status.target;
		float zoom = Float.isNaN(update.zoom) ? status.zoom : update.zoom;
		status = new MapStatus(target, zoom);
		mapView.invalidate();
	}

	/** Adds a marker; markers are drawn in zIndex order. */
	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		int i = markers.size();
		while (i > 0 && markers.get(i - 1).zIndex > marker.zIndex) {
			i--;
		}
		markers.add(i, marker);
		mapView.invalidate();
		return marker;
	}

	/** Removes every marker. */
	public void clear() {
		markers.clear();
		mapView.invalidate();
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		this.listener = listener;
	}

	/** Degrees of the map per screen pixel at the current zoom. */
	double degreesPerPixel() {
		return 360.0 / (256 * Math.pow(2, status.zoom));
	}

	void dragStart() {
		if (listener != null) {
			listener.onMapStatusChangeStart(status);
		}
	}

	/** Moves the map with the finger: the centre goes the other way. */
	void dragBy(float dx, float dy) {
		double deg = degreesPerPixel();
		double lat = Math.max(-85, Math.min(85, status.target.latitude + dy * deg));
		double lng = status.target.longitude - dx * deg;
		lng = ((lng + 540) % 360) - 180;
		status = new MapStatus(new LatLng(lat, lng), status.zoom);
		mapView.invalidate();
		if (listener != null) {
			listener.onMapStatusChange(status);
		}
	}

	void dragEnd() {
		if (listener != null) {
			listener.onMapStatusChangeFinish(status);
		}
	}
}

// Stand-in for the Baidu search SDK's geocoder (outside SDK, not served): it has no place data, so
// a point's address is the text of its coordinates, and only such a text can be located again.
// Results come later on the main thread, as from a remote service.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeoCoder {
	private static final String ADDRESS_FORMAT = "纬度%.6f 经度%.6f";
	private static final Pattern ADDRESS = Pattern.compile("纬度(-?\\d+(?:\\.\\d+)?) 经度(-?\\d+(?:\\.\\d+)?)");

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/** Locates an address text made by reverseGeoCode; any other place is not found. */
	public void geocode(GeoCodeOption option) {
		final GeoCodeResult result = new GeoCodeResult();
		Matcher m = ADDRESS.matcher(option.address != null ? option.address : "");
		if (m.find()) {
			double lat = Double.parseDouble(m.group(1));
			double lng = Double.parseDouble(m.group(2));
			if (Math.abs(lat) <= 90 && Math.abs(lng) <= 180) {
				result.location = new LatLng(lat, lng);
				result.error = SearchResult.ERRORNO.NO_ERROR;
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetGeoCodeResult(result);
				}
			}
		});
	}

	/** Answers with the point's coordinates as the address text. */
	public void reverseGeoCode(ReverseGeoCodeOption option) {
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		if (option.location != null) {
			result.address = String.format(Locale.US, ADDRESS_FORMAT, option.location.latitude, option.location.longitude);
			result.error = SearchResult.ERRORNO.NO_ERROR;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
	}

	/** No result is delivered after this. */
	public void destroy() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}
}

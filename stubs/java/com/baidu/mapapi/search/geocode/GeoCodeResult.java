// Stand-in for the Baidu search SDK's forward geocode result (outside SDK, not served).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
	LatLng location;

	/** The place's coordinates; null when not found. */
	public LatLng getLocation() {
		return location;
	}
}

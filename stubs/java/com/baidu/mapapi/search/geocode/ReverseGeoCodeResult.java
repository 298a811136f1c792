// Stand-in for the Baidu search SDK's reverse geocode result (outside SDK, not served).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
	String address;

	/** The address text of the point; null when not found. */
	public String getAddress() {
		return address;
	}
}

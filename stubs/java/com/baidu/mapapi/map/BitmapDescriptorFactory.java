// Stand-in for the Baidu map SDK's marker image factory (outside SDK, not served).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

	/** Needs no context: the resource is decoded when the marker is first drawn. */
	public static BitmapDescriptor fromResource(int resId) {
		return new BitmapDescriptor(resId);
	}
}

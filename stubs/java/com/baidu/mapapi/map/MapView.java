// Stand-in for the Baidu map SDK's map view (outside SDK, not served): a plain view that draws a
// grid and the markers around the map centre, and that a drag moves.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
	private static final int GRID = 64;
	private final BaiduMap map = new BaiduMap(this);
	private final Paint paint = new Paint();
	private float lastX, lastY;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	// Nothing runs in the background here, so the lifecycle calls have nothing to pause or free.
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				map.dragStart();
				return true;
			case MotionEvent.ACTION_MOVE:
				map.dragBy(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				map.dragEnd();
				return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		MapStatus status = map.getMapStatus();
		double deg = map.degreesPerPixel();
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
		paint.setColor(Color.rgb(0xD8, 0xD4, 0xCC));
		// grid lines fixed to the map, so they move with it
		float offX = (float) (((cx - status.target.longitude / deg) % GRID + GRID) % GRID);
		float offY = (float) (((cy + status.target.latitude / deg) % GRID + GRID) % GRID);
		for (float x = offX; x < getWidth(); x += GRID) {
			canvas.drawLine(x, 0, x, getHeight(), paint);
		}
		for (float y = offY; y < getHeight(); y += GRID) {
			canvas.drawLine(0, y, getWidth(), y, paint);
		}
		for (Marker marker : map.markers) {
			if (marker.position == null || marker.icon == null) {
				continue;
			}
			Bitmap icon = marker.icon.getBitmap(getResources());
			if (icon == null) {
				continue;
			}
			// the icon's bottom centre sits on the marker's point
			float x = cx + (float) ((marker.position.longitude - status.target.longitude) / deg);
			float y = cy - (float) ((marker.position.latitude - status.target.latitude) / deg);
			canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
		}
	}
}

package com.zj360.app.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zj360.app.shop.R;

/**
 * A row of dots under the guide pages; the dot of the current page is highlighted.
 */
public class PageIndicator extends LinearLayout {

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/** Makes count dots and highlights the first. */
	public void setPagerCount(int count) {
		removeAllViews();
		for (int i = 0; i < count; i++) {
			TextView dot = new TextView(getContext());
			dot.setText("●");
			dot.setPadding(6, 0, 6, 0);
			addView(dot);
		}
		setPagerIndex(0);
	}

	public void setPagerIndex(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(getResources().getColor(
					i == index ? R.color.fl_dot_active : R.color.fl_dot_normal));
		}
	}
}

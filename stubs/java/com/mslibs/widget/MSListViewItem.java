// Stand-in for the com.mslibs list row (outside library, not served): a layout and the parameters
// shown on its views.
package com.mslibs.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MSListViewItem {
	private final int position;
	private final Context context;
	private final int layoutId;
	private final View.OnClickListener onClickListener;
	private final ArrayList<MSListViewParam> params = new ArrayList<MSListViewParam>();

	/** The row view gets the position as its tag and the listener as its click listener. */
	public MSListViewItem(int position, Context context, int layoutId, View.OnClickListener listener) {
		this.position = position;
		this.context = context;
		this.layoutId = layoutId;
		this.onClickListener = listener;
	}

	/** A null parameter is skipped. */
	public void add(MSListViewParam param) {
		if (param != null) {
			params.add(param);
		}
	}

	/** Inflates a new row and applies every parameter to the view with its id. */
	public View getView(ViewGroup parent) {
		View row = LayoutInflater.from(context).inflate(layoutId, parent, false);
		row.setTag(position);
		if (onClickListener != null) {
			row.setOnClickListener(onClickListener);
		}
		for (MSListViewParam param : params) {
			View view = row.findViewById(param.getViewId());
			if (view != null) {
				param.apply(view);
			}
		}
		return row;
	}
}

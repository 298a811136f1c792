/*
 * Builds one guide page from the loading_pager_item layout, puts the given text in it, and hands
 * this item to the click listener of its sign-in button; getView returns the inflated view to
 * whatever pages through the guide.
 */
package com.zj360.app.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zj360.app.shop.R;

import unnamed.LoadingPagerLoginClickListener;

/**
 * One guide page of the launcher: a line of text and a button that opens sign-in.
 */
public class LoadingPagerItem {
	public Activity mActivity;
	public Context mContext;
	private View view;

	public LoadingPagerItem(Activity activity, String text) {
		mActivity = activity;
		mContext = activity;
		view = LayoutInflater.from(activity).inflate(R.layout.loading_pager_item, null);
		((TextView) view.findViewById(R.id.loading_item_text)).setText(text);
		view.findViewById(R.id.loading_item_login).setOnClickListener(
				new LoadingPagerLoginClickListener(this));
	}

	public View getView() {
		return view;
	}
}

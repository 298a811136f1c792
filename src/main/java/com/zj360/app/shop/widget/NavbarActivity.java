/*
 * Puts a navigation bar above each screen that extends it. Once the subclass layout is set, the
 * bar is inflated into the fl_top container and its three views are kept for the setters below.
 * The left button finishes the activity.
 */
package com.zj360.app.shop.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zj360.app.shop.R;

/**
 * Base screen with a navbar above the content: left goes back, the title, and a right button that
 * stays hidden until hideRight(false).
 */
public class NavbarActivity extends FLActivity {
	private Button leftButton;
	private TextView titleText;
	private Button rightButton;

	@Override
	public void alabSetContentView(int layout) {
		super.alabSetContentView(layout);
		// The button fields are set only in this method, so the setters and getRight need
		// alabSetContentView to have run first.
		LayoutInflater.from(this).inflate(R.layout.navbar_bar, (ViewGroup) findViewById(R.id.fl_top));
		leftButton = (Button) findViewById(R.id.navbar_left);
		titleText = (TextView) findViewById(R.id.navbar_title);
		rightButton = (Button) findViewById(R.id.navbar_right);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void setNavbarTitleText(String title) {
		titleText.setText(title);
	}

	public void hideLeft(boolean hide) {
		// INVISIBLE, not GONE, so the button keeps its space in the bar.
		leftButton.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
	}

	public void hideRight(boolean hide) {
		rightButton.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
	}

	public Button getRight() {
		return rightButton;
	}
}

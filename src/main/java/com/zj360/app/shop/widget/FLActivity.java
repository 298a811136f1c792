package com.zj360.app.shop.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zj360.app.shop.MainApplication;
import com.zj360.app.shop.R;

import unnamed.FLCancelClickListener;

/**
 * Base screen. alabSetContentView puts the screen's layout into fl_base, which also holds the
 * loading, tips and dialog panels. Screens call their own linkUiVar/bindListener/ensureUi.
 */
public class FLActivity extends Activity {
	public MainApplication mApp;
	public Activity mActivity;
	public Context mContext;
	public String TAG;

	private View loadingLayout;
	private TextView loadingText;
	private View tipsLayout;
	private View dialogLayout;
	private TextView dialogTitle;
	private TextView dialogMessage;
	private Button dialogSure;
	private Button dialogCancel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApp = (MainApplication) getApplication();
		mActivity = this;
		mContext = this;
		TAG = getClass().getSimpleName();
	}

	public void linkUiVar() {
	}

	public void bindListener() {
	}

	public void ensureUi() {
	}

	public void alabSetContentView(int layout) {
		setContentView(R.layout.fl_base);
		LayoutInflater.from(this).inflate(layout, (ViewGroup) findViewById(R.id.fl_content));
		loadingLayout = findViewById(R.id.fl_loading);
		loadingText = (TextView) findViewById(R.id.fl_loading_text);
		tipsLayout = findViewById(R.id.fl_tips);
		dialogLayout = findViewById(R.id.fl_dialog);
		dialogTitle = (TextView) findViewById(R.id.fl_dialog_title);
		dialogMessage = (TextView) findViewById(R.id.fl_dialog_message);
		dialogSure = (Button) dialogLayout.findViewById(R.id.fl_sure);
		dialogCancel = (Button) dialogLayout.findViewById(R.id.fl_cancel);
		// Both buttons close the dialog until a screen sets its own listener.
		View.OnClickListener hide = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogLayout.setVisibility(View.GONE);
			}
		};
		dialogSure.setOnClickListener(hide);
		dialogCancel.setOnClickListener(hide);
	}

	public void showLoadingLayout(String text) {
		tipsLayout.setVisibility(View.GONE);
		loadingText.setText(text);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/** Hides the loading panel and the tips panel. */
	public void dismissLoadingLayout() {
		loadingLayout.setVisibility(View.GONE);
		tipsLayout.setVisibility(View.GONE);
	}

	public void showTipsLayout(String title, String message, String button, View.OnClickListener listener) {
		((TextView) findViewById(R.id.fl_tips_title)).setText(title);
		((TextView) findViewById(R.id.fl_tips_message)).setText(message);
		Button retry = (Button) findViewById(R.id.fl_tips_button);
		retry.setText(button);
		retry.setOnClickListener(listener);
		tipsLayout.setVisibility(View.VISIBLE);
	}

	/** Dialog with the sure button only. */
	public void showDialog(String title, String message) {
		showDialog(title, message, "");
	}

	/** Dialog with the sure button only; an empty label keeps 确定. */
	public void showDialog(String title, String message, String sure) {
		showDialog(title, message, null, sure);
	}

	/** Dialog with both buttons; empty labels keep 取消/确定, a null cancel label hides it. */
	public void showDialog(String title, String message, String cancel, String sure) {
		dialogTitle.setText(title);
		dialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		dialogMessage.setText(message);
		dialogSure.setText(TextUtils.isEmpty(sure) ? "确定" : sure);
		dialogCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
		dialogCancel.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
		dialogLayout.setVisibility(View.VISIBLE);
	}

	public View getDialog() {
		return dialogLayout;
	}

	/** The first fl_sure in the window: a screen layout's own, else the dialog's. */
	public Button getSure() {
		return (Button) findViewById(R.id.fl_sure);
	}

	/** The first fl_cancel in the window: a screen layout's own, else the dialog's. */
	public Button getCancal() {
		return (Button) findViewById(R.id.fl_cancel);
	}

	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void showAlert(String message) {
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton("确定", new FLCancelClickListener(this)).show();
	}

	public void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** Screen width in pixels. */
	public int getWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public void sendBroadcast(String action) {
		sendBroadcast(new Intent(action));
	}

	public void startCameraIntent() {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
	}

	public void startGalleryIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 2);
	}
}

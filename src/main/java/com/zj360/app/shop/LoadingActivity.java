/*
 * Launch screen that decides where the user goes next. onCreate runs linkUiVar, bindListener and
 * ensureUi in that order, and ensureUi schedules a LoadingDelayTask on the activity's handler. The
 * static accessors take the activity as an argument, which gives the helper classes built with
 * this activity access to its private handler and update panel. The version reply lands in
 * versionInfo, which downloadApk reads. Both downloadApk and the version path can end in gotoMian,
 * which either opens MainActivity or swaps the splash for a three-page guide pager.
 */
package com.zj360.app.shop;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.type.Version;
import com.zj360.app.shop.widget.FLActivity;
import com.zj360.app.shop.widget.LoadingPagerItem;
import com.zj360.app.shop.widget.PageIndicator;

import java.util.ArrayList;

import unnamed.DownloadClickListener;
import unnamed.EmptyClickListener;
import unnamed.LoadingDelayTask;
import unnamed.LoadingDialogClickListener;
import unnamed.LoadingHandler;
import unnamed.LoadingPageChangeListener;
import unnamed.VersionCallBack;

/**
 * Launcher. After a short delay it checks the server version; a newer one shows the update
 * prompt, otherwise gotoMian opens the main screen, or the guide pages when nobody is signed in.
 */
public class LoadingActivity extends FLActivity {
	/**
	 * The guide gets one page per entry, so the pager and the indicator both count its length,
	 * which is 3.
	 */
	private static final String[] GUIDE_TEXTS = { "订单随时查看", "消费码快速验证", "评论及时回复" };

	public CallBack versionCallBack = new VersionCallBack(this);
	/**
	 * Must be set before downloadApk runs, because that method reads its version and force fields.
	 */
	public Version versionInfo;
	public Button cancelButton;
	public PageIndicator pageIndicator;
	/**
	 * ensureUi posts the delayed start on this handler, and getHandler hands the same handler to
	 * the helper classes.
	 */
	private Handler handler = new LoadingHandler(this);
	private View updateLayout;
	private Button downloadButton;
	private ViewPager pager;

	public static Handler getHandler(LoadingActivity activity) {
		return activity.handler;
	}

	public static View getUpdateLayout(LoadingActivity activity) {
		return activity.updateLayout;
	}

	/**
	 * Returns the installed versionName, or "" when the package lookup fails, so a caller always
	 * gets a non-null string.
	 */
	public static String getVersionName(LoadingActivity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * Hands the apk to DownloadManager under the name ApkDownloadReceiver installs. Without a
	 * forced update the app goes on while it downloads.
	 */
	public static void downloadApk(LoadingActivity activity, String url) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setMimeType("application/vnd.android.package-archive");
		// The file is named after the server version, so version "2.1" saves as
		// zj360.shop.upgrade.2.1.apk in the app's external Downloads folder.
		request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
				"zj360.shop.upgrade." + activity.versionInfo.version + ".apk");
		((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
		activity.showMessage("正在下载新版本");
		// With any force value other than 0, the activity stays where it is while the download
		// runs.
		if (activity.versionInfo.force == 0) {
			activity.gotoMian();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_main);
		// linkUiVar must fill the view fields before bindListener sets listeners on them, or those
		// calls hit null.
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		updateLayout = findViewById(R.id.loading_update);
		cancelButton = (Button) findViewById(R.id.loading_cancel);
		downloadButton = (Button) findViewById(R.id.loading_download);
		pager = (ViewPager) findViewById(R.id.loading_pager);
		pageIndicator = (PageIndicator) findViewById(R.id.loading_indicator);
	}

	@Override
	public void bindListener() {
		// The prompt swallows clicks so nothing behind it reacts.
		updateLayout.setOnClickListener(new EmptyClickListener(this));
		cancelButton.setOnClickListener(new LoadingDialogClickListener(this));
		downloadButton.setOnClickListener(new DownloadClickListener(this));
		pager.setOnPageChangeListener(new LoadingPageChangeListener(this));
	}

	@Override
	public void ensureUi() {
		// The splash stays on screen for these 1000 ms before the delayed task runs.
		handler.postDelayed(new LoadingDelayTask(this), 1000);
	}

	public void gotoMian() {
		if (mApp.isLogged()) {
			startActivity(new Intent(mContext, MainActivity.class));
			// finish removes the launcher from the back stack, so Back from the main screen does
			// not return here.
			finish();
			return;
		}
		// The pages are built once and reused. instantiateItem returns the page view itself, which
		// is why isViewFromObject can compare by identity.
		final ArrayList<View> pages = new ArrayList<View>();
		for (String text : GUIDE_TEXTS) {
			pages.add(new LoadingPagerItem(this, text).getView());
		}
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pageIndicator.setPagerCount(pages.size());
		// Hiding the splash and showing the pager and indicator turns the same screen into the
		// guide.
		findViewById(R.id.loading_splash).setVisibility(View.GONE);
		pager.setVisibility(View.VISIBLE);
		pageIndicator.setVisibility(View.VISIBLE);
	}
}

package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonPrimitive;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** Start and update: the launcher's version check and the upgrade download and install. */
public class StartUpdateTest extends AppTestBase {

	@Test
	public void startGoesOnWithoutNewerVersionAndWhenTheCheckFails() {
		signIn(FOOD_PHONE);
		// signed in and no newer version: the main screen
		LoadingActivity loading = launch();
		assertEquals(View.GONE, loading.findViewById(R.id.loading_update).getVisibility());
		next(loading, MainActivity.class);
		// a reply without a version, or one that is no version, lets the start go on too
		server.state.getAsJsonObject("version").remove("version");
		next(launch(), MainActivity.class);
		reply("check_version", new JsonPrimitive("1.1"));
		next(launch(), MainActivity.class);
		// the server is down: the check fails and the start goes on, signed in or out
		server.stop();
		next(launch(), MainActivity.class);
		MainApplication.getInstance().setPreference("local.zj360.shop.token", "");
		loading = launch();
		assertEquals(View.VISIBLE, loading.findViewById(R.id.loading_pager).getVisibility());
		assertEquals(View.GONE, loading.findViewById(R.id.loading_splash).getVisibility());
		assertNull(shadowOf(loading).getNextStartedActivity());
	}

	@Test
	public void newerVersionPromptsAndDownloadGoesToDownloadManager() {
		// versions compare part by part as numbers: 1.10 is newer than 1.9
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
		server.state.getAsJsonObject("version").addProperty("version", "1.10");
		LoadingActivity loading = launch();
		assertEquals(View.VISIBLE, loading.findViewById(R.id.loading_update).getVisibility());
		assertNotEquals("退出", text(loading, R.id.loading_cancel));
		assertEquals(View.GONE, loading.findViewById(R.id.loading_pager).getVisibility());
		click(loading, R.id.loading_download);
		assertEquals(View.GONE, loading.findViewById(R.id.loading_update).getVisibility());
		assertEquals("正在下载新版本", toast());
		assertEquals(1, downloads().getRequestCount());
		DownloadManager.Request request = downloads().getRequest(0);
		assertEquals(MainApplication.getInstance().getUrl() + "download/shop.apk", shadowOf(request).getUri().toString());
		assertEquals("zj360.shop.upgrade.1.10.apk", shadowOf(request).getDestination().getLastPathSegment());
		// not forced: the app goes on while it downloads
		assertEquals(View.VISIBLE, loading.findViewById(R.id.loading_pager).getVisibility());
	}

	@Test
	public void forcedUpdateCancelClosesTheApp() {
		server.state.getAsJsonObject("version").addProperty("version", "1.1");
		server.state.getAsJsonObject("version").addProperty("force", 1);
		LoadingActivity loading = launch();
		assertEquals("退出", text(loading, R.id.loading_cancel));
		click(loading, R.id.loading_cancel);
		assertTrue(loading.isFinishing());
		assertNull(shadowOf(loading).getNextStartedActivity());
	}

	@Test
	public void downloadReceiverInstallsOnlyAFinishedSignedUpgrade() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Signature[] ours = { new Signature("0a0b0c0d") };
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = ours;
		DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);

		long upgrade = download(manager, "zj360.shop.upgrade.1.1.apk", ours);
		long otherName = download(manager, "other.1.1.apk", ours);
		long foreign = download(manager, "zj360.shop.upgrade.1.2.apk", new Signature[] { new Signature("0e0f") });
		// unfinished
		shadowOf(downloads().getRequest(upgrade)).setStatus(DownloadManager.STATUS_RUNNING);
		assertNull(complete(upgrade));
		// finished but named otherwise, or signed otherwise
		assertNull(complete(otherName));
		assertNull(complete(foreign));
		// finished, named and signed as expected: the installer opens on the file
		shadowOf(downloads().getRequest(upgrade)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		Intent install = complete(upgrade);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("zj360.shop.upgrade.1.1.apk", install.getData().getLastPathSegment());
	}

	private static ShadowDownloadManager downloads() {
		return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
	}

	/** A finished download of a file with that name whose archive carries those signatures. */
	private static long download(DownloadManager manager, String name, Signature[] signatures) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), name);
		file.getParentFile().mkdirs();
		assertTrue(file.createNewFile());
		PackageInfo archive = new PackageInfo();
		archive.packageName = RuntimeEnvironment.getApplication().getPackageName();
		archive.signatures = signatures;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(file.getPath(), archive);
		long id = manager.enqueue(new DownloadManager.Request(Uri.parse(MainApplication.getInstance().getUrl() + "download/" + name))
				.setDestinationUri(Uri.fromFile(file)));
		shadowOf(downloads().getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		return id;
	}

	/** Announces the download as complete; returns what the app started, if anything. */
	private static Intent complete(long id) {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		settle();
		return shadowOf(app).getNextStartedActivity();
	}
}

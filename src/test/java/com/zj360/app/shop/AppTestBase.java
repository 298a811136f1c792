package com.zj360.app.shop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/**
 * Starts the stand-in shop server on 127.0.0.1 with a copy of its sample data, points the app's
 * server setting at it, and drives the app's screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	public static final String FOOD_PHONE = "13800000001";
	public static final String OTHER_PHONE = "13800000002";
	public static final String NO_SHOP_PHONE = "13800000003";
	public static final String PASSWORD = "12345678";

	protected ShopServer server;

	@Before
	public void startServer() throws Exception {
		File data = File.createTempFile("shop", ".json");
		data.deleteOnExit();
		Files.copy(new File("stubs/server/data.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
		server = new ShopServer(data);
		int port = server.start(0);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("local.url", "http://127.0.0.1:" + port + "/").commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Makes the server answer call with data, or with its own answer again for null. */
	protected void reply(String call, JsonElement data) {
		synchronized (server) {
			if (data == null) {
				server.replies.remove(call);
			} else {
				server.replies.put(call, data);
			}
		}
	}

	/** Runs the main looper until the condition holds; server replies come from other threads. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Lets the app's pending requests finish and their callbacks run. */
	public static void settle() {
		long end = System.currentTimeMillis() + 400;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		ShadowLooper.idleMainLooper();
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}

	/** Opens the activity that the given one started last, as Android would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
		assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
		return start(type, intent);
	}

	/** Starts the manifest's launcher and waits for its version check to pass on. */
	public static LoadingActivity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertNotNull("the manifest names no launcher", intent);
		assertTrue(intent.getComponent().getClassName().equals(LoadingActivity.class.getName()));
		LoadingActivity loading = start(LoadingActivity.class, intent);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		settle();
		return loading;
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + id, view);
		assertTrue(view.performClick());
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** From the start, through the guide pages to the sign-in screen. */
	public static com.zj360.app.shop.user.SigninAcivity signinScreen() {
		LoadingActivity loading = launch();
		click(loading, R.id.loading_item_login);
		return next(loading, com.zj360.app.shop.user.SigninAcivity.class);
	}

	/** Signs in from the start, through the guide pages and the sign-in screen. */
	public MainActivity signIn(String phone) {
		com.zj360.app.shop.user.SigninAcivity signin = signinScreen();
		type(signin, R.id.shop_pwd_forget_et_phone, phone);
		type(signin, R.id.shop_pwd_forget_et_newpw, PASSWORD);
		click(signin, R.id.fl_sure);
		waitUntil("sign-in", signin::isFinishing);
		return next(signin, MainActivity.class);
	}
}

/*
 * Checks the shop settings screens against the server's stored JSON for the food-shop and
 * other-shop accounts. Food shops get the booking and takeout switches, ten opening-time fields
 * set through time-picker dialogs, and a delivery threshold; saving writes all of these and
 * reopening shows them again. Other shops get a notice edited on a separate editor screen, which
 * must update the server, the settings screen and the main screen's reloaded user info. The
 * pre-order notice editor refuses empty text. A save made with a stale token shows the server's
 * message and leaves the stored setting unchanged.
 */
package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.zj360.app.shop.shop.ShopFoodsAcivity;
import com.zj360.app.shop.shop.ShopSettingAcivity;
import com.zj360.app.shop.shop.ShopSettingOtherActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Shop settings of food and other shops, and the pre-order notice. */
public class ShopSettingJobsTest extends AppTestBase {
	/**
	 * The ten time fields in screen order; index i is set to (6+i):(5i) in the edit test, e.g. i =
	 * 3 gives 09:15.
	 */
	static final int[] TIMES = {R.id.shop_setting_time1, R.id.shop_setting_time2, R.id.shop_setting_time3,
			R.id.shop_setting_time4, R.id.shop_setting_time5, R.id.shop_setting_time6, R.id.shop_setting_time7,
			R.id.shop_setting_time8, R.id.shop_setting_time9, R.id.shop_setting_time10};

	ShopSettingAcivity openSettings(MainActivity main) {
		click(main, R.id.ui_bulletin);
		ShopSettingAcivity settings = next(main, ShopSettingAcivity.class);
		// Waits for the content view to become visible, meaning the settings have loaded before
		// any field is read.
		waitUntil("settings", () -> settings.findViewById(R.id.shop_setting_content).getVisibility() == View.VISIBLE);
		return settings;
	}

	JsonObject setting(String phone, String part) {
		// Reads shop.setting.<part>; a missing level gives null and then throws.
		return server.account(phone).getAsJsonObject("shop").getAsJsonObject("setting").getAsJsonObject(part);
	}

	@Test
	public void foodShopSettingsShowEditSaveAndReload() {
		MainActivity main = signIn(FOOD_PHONE);
		waitUntil("main", () -> main.userInfo != null);
		ShopSettingAcivity settings = openSettings(main);
		assertTrue(((CheckBox) settings.findViewById(R.id.shop_setting_booking_open)).isChecked());
		assertTrue(((CheckBox) settings.findViewById(R.id.shop_setting_takeout_open)).isChecked());
		String[] shown = {"11:00", "14:00", "17:00", "21:00", "11:00", "14:00", "17:00", "21:00", "21:00", "23:30"};
		for (int i = 0; i < 10; i++) {
			assertEquals(shown[i], text(settings, TIMES[i]));
		}
		assertEquals("20", text(settings, R.id.shop_setting_deliver_up));
		// The right navbar button is the save action and must be shown.
		assertEquals(View.VISIBLE, settings.getRight().getVisibility());

		// Turns booking off while takeout stays on, so the save stores "0" and "1".
		settings.findViewById(R.id.shop_setting_booking_open).performClick();
		for (int i = 0; i < 10; i++) {
			click(settings, TIMES[i]);
			// The click has just opened this picker, so it is the latest dialog.
			TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
			picker.updateTime(6 + i, 5 * i);
			picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertEquals(String.format("%02d:%02d", 6 + i, 5 * i), text(settings, TIMES[i]));
		}
		type(settings, R.id.shop_setting_deliver_up, "30");
		settings.getRight().performClick();
		waitUntil("saved", () -> "设置修改成功".equals(toast()));
		JsonObject booking = setting(FOOD_PHONE, "booking"), takeout = setting(FOOD_PHONE, "takeout");
		// The switches are stored as the strings "0" and "1".
		assertEquals("0", booking.get("isOpen").getAsString());
		assertEquals("1", takeout.get("isOpen").getAsString());
		JsonObject bookingTimes = booking.getAsJsonObject("time"), takeoutTimes = takeout.getAsJsonObject("time");
		assertEquals("06:00", bookingTimes.getAsJsonObject("lunch").get("start").getAsString());
		assertEquals("09:15", bookingTimes.getAsJsonObject("dinner").get("end").getAsString());
		// Index 4 is set to 10:20 and is stored as the takeout lunch start.
		assertEquals("10:20", takeoutTimes.getAsJsonObject("lunch").get("start").getAsString());
		assertEquals("15:45", takeoutTimes.getAsJsonObject("nightSnack").get("end").getAsString());
		assertEquals("07:00", takeoutTimes.getAsJsonObject("breakfast").get("start").getAsString());
		assertEquals("30", takeout.get("deliverUp").getAsString());

		// A fresh settings screen has to show the saved values, which proves they came back from
		// the server.
		settings.finish();
		ShopSettingAcivity again = openSettings(main);
		assertFalse(((CheckBox) again.findViewById(R.id.shop_setting_booking_open)).isChecked());
		for (int i = 0; i < 10; i++) {
			assertEquals(String.format("%02d:%02d", 6 + i, 5 * i), text(again, TIMES[i]));
		}
		assertEquals("30", text(again, R.id.shop_setting_deliver_up));
	}

	@Test
	public void otherShopNoticeEditSavesAndMainReloads() {
		MainActivity main = signIn(OTHER_PHONE);
		waitUntil("main", () -> main.userInfo != null);
		click(main, R.id.ui_bulletin);
		ShopSettingOtherActivity settings = next(main, ShopSettingOtherActivity.class);
		assertEquals("请提前预约", text(settings, R.id.shop_setting_other_notice));
		assertEquals("09:00-21:00", text(settings, R.id.shop_setting_other_hours));

		click(settings, R.id.shop_setting_other_notice_edit);
		// The notice is edited on a separate editor screen, which starts with the current text.
		ShopFoodsAcivity editor = next(settings, ShopFoodsAcivity.class);
		settle();
		assertEquals("请提前预约", text(editor, R.id.notice_content));
		assertEquals(View.VISIBLE, editor.getRight().getVisibility());
		type(editor, R.id.notice_content, "周一店休");
		editor.getRight().performClick();
		// Saving closes the editor; the settings screen then shows the new text, and the main
		// screen picks it up after it reloads.
		waitUntil("saved", editor::isFinishing);
		assertEquals("修改成功", toast());
		assertEquals("周一店休", server.account(OTHER_PHONE).getAsJsonObject("shop").get("notice").getAsString());
		assertEquals("周一店休", text(settings, R.id.shop_setting_other_notice));
		waitUntil("main reloads", () -> "周一店休".equals(main.userInfo.notice));

		settings.finish();
		click(main, R.id.ui_bulletin);
		assertEquals("周一店休", text(next(main, ShopSettingOtherActivity.class), R.id.shop_setting_other_notice));
	}

	@Test
	public void preOrderNoticeLoadsRefusesEmptyAndSaves() {
		MainActivity main = signIn(FOOD_PHONE);
		waitUntil("main", () -> main.userInfo != null);
		ShopSettingAcivity settings = openSettings(main);
		click(settings, R.id.shop_setting_reserve_notice);
		ShopFoodsAcivity notice = next(settings, ShopFoodsAcivity.class);
		waitUntil("notice", () -> notice.findViewById(R.id.setcontent_rel).getVisibility() == View.VISIBLE);
		assertEquals("预订请提前一天，包间最低消费300元", text(notice, R.id.notice_content));
		assertEquals(View.VISIBLE, notice.getRight().getVisibility());

		// Blank text is refused with a toast and the editor stays open.
		type(notice, R.id.notice_content, "");
		notice.getRight().performClick();
		assertEquals("请填写预购须知", toast());
		settle();
		assertFalse(notice.isFinishing());

		type(notice, R.id.notice_content, "预订请提前两小时");
		notice.getRight().performClick();
		waitUntil("saved", notice::isFinishing);
		assertEquals("修改成功", toast());
		JsonObject shop = server.account(FOOD_PHONE).getAsJsonObject("shop");
		assertEquals("预订请提前两小时", shop.get("reserve_notice").getAsString());
		// Saving the pre-order notice changes only reserve_notice; the shop's general notice keeps
		// its value.
		assertEquals("本店所有菜品均现点现做", shop.get("notice").getAsString());
	}

	@Test
	public void refusedSettingsSaveShowsServerMessage() {
		MainActivity main = signIn(FOOD_PHONE);
		waitUntil("main", () -> main.userInfo != null);
		ShopSettingAcivity settings = openSettings(main);
		// The stale token makes the server refuse the save, so its message appears as a toast.
		server.account(FOOD_PHONE).addProperty("token", "stale");
		settings.findViewById(R.id.shop_setting_takeout_open).performClick();
		settings.getRight().performClick();
		waitUntil("refused", () -> "用户状态失效请重新登录".equals(toast()));
		// The takeout toggle never reached the server, so it is still stored as open.
		assertEquals("1", setting(FOOD_PHONE, "takeout").get("isOpen").getAsString());
	}
}

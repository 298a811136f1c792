/*
 * Walks the shop application form end to end: it opens the form either from the main screen's
 * no-shop dialog or from the sign-in screen, fills it field by field, and checks that each gap
 * draws its own refusal toast before a complete submit is stored. pick and layout move spinners
 * the way a frame would, because a spinner reports its selection only during layout. rows and row
 * read and tap the category and bank picker screens. drag sends a touch gesture that moves the map
 * picker's centre. The last tests cover the map picker's starting points and the main screen's
 * dialog for a stale token.
 */
package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zj360.app.shop.map.MapPickerActivity;
import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.shop.ShopBankAcivity;
import com.zj360.app.shop.shop.ShopFoodAcivity;
import com.zj360.app.shop.shop.ShopSortAcivity;
import com.zj360.app.shop.user.SigninAcivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shop application form, its pickers and the map picker. */
public class ShopApplyJobsTest extends AppTestBase {

	/** Signs in the account with no shop and opens the form from the main screen's dialog. */
	ShopApplyAcivity openForm() {
		// The account without a shop gets the dialog on the main screen, and its confirm button
		// leads to the form.
		MainActivity main = signIn(NO_SHOP_PHONE);
		waitUntil("no-shop dialog", () -> main.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("您还没有店铺，请先申请开店", text(main, R.id.fl_dialog_message));
		main.getSure().performClick();
		// loaded waits for the province spinner to fill, so every caller starts from a form whose
		// first list is ready.
		return loaded(next(main, ShopApplyAcivity.class));
	}

	/** Opens the form from the sign-in screen's 申请商家, with no sign-in. */
	ShopApplyAcivity openFormFromSignIn() {
		SigninAcivity signin = signinScreen();
		click(signin, R.id.shop_sign_in_bt_quick_shopapply);
		return loaded(next(signin, ShopApplyAcivity.class));
	}

	static ShopApplyAcivity loaded(ShopApplyAcivity form) {
		// Three rows are expected for the province spinner on the test server's data.
		waitUntil("provinces", () -> spinner(form, R.id.shopapply_province_select).getCount() == 3);
		return form;
	}

	static Spinner spinner(Activity activity, int id) {
		return (Spinner) activity.findViewById(id);
	}

	/** Picks a spinner row as a user would, and lets the list it asks for load. */
	static void pick(Activity activity, int id, String row, int nextId, int nextCount) {
		// Goes through the spinner's adapter rows by text; when names repeat, the last match wins.
		Spinner spinner = spinner(activity, id);
		int position = -1;
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(row)) {
				position = i;
			}
		}
		// Position 0 is never picked, and -1 (no matching row) fails here too, with the row name
		// as the message.
		assertTrue(row, position > 0);
		// Laying out before and after setSelection makes the spinner report the change, which
		// triggers the request for the dependent list.
		layout(activity);
		spinner.setSelection(position);
		layout(activity);
		assertEquals(row, spinner.getSelectedItem().toString());
		// nextId 0 means no dependent spinner, as for the area pick.
		if (nextId != 0) {
			waitUntil("rows after " + row, () -> spinner(activity, nextId).getCount() == nextCount);
			// Robolectric may report one selection twice (its frames don't run between the two
			// layouts), asking twice for the next list: let the second answer land before going on.
			settle();
			// One more frame after the second answer, so a duplicate selection report cannot
			// refill the next list later.
			layout(activity);
		}
	}

	/** A frame: lays the window out, which is when a spinner reports its selection. */
	static void layout(Activity activity) {
		// Measures the whole window at exactly 480 by 800, then runs main-looper tasks due in the
		// next 100 ms.
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The rows of a picker screen; the name of the marked one goes first. */
	static String rows(Activity picker) {
		// Builds the marked name, then a comma before each row name; for the food picker that
		// gives "火锅,中餐,西餐,火锅,快餐小吃,甜点饮品", with 火锅 first because it is marked.
		ViewGroup list = (ViewGroup) picker.findViewById(R.id.categories_container);
		StringBuilder names = new StringBuilder(), marked = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			String name = ((TextView) list.getChildAt(i).findViewById(R.id.sort_name)).getText().toString();
			names.append(',').append(name);
			if (list.getChildAt(i).findViewById(R.id.sort_selected).getVisibility() == View.VISIBLE) {
				marked.append(name);
			}
		}
		return marked + names.toString();
	}

	static View row(Activity picker, String name) {
		ViewGroup list = (ViewGroup) picker.findViewById(R.id.categories_container);
		for (int i = 0; i < list.getChildCount(); i++) {
			// Returns the tappable sort_layout of the first row whose name matches, and fails with
			// that name when none does.
			if (((TextView) list.getChildAt(i).findViewById(R.id.sort_name)).getText().toString().equals(name)) {
				return list.getChildAt(i).findViewById(R.id.sort_layout);
			}
		}
		throw new AssertionError(name);
	}

	static void drag(MapPickerActivity picker, float dx, float dy) {
		View map = picker.findViewById(R.id.map);
		// All three events share one down time and are 50 ms apart; they start at (100, 100) and
		// both move and up land at the offset point.
		long t = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
	}

	void submitRefused(ShopApplyAcivity form, String message) {
		// The right navbar button submits, and the toast it leaves must be the expected refusal.
		form.getRight().performClick();
		assertEquals(message, toast());
	}

	/**
	 * Fills the form field by field, checking that each missing or wrong one is refused and
	 * nothing stored, submits it complete, and returns the map's address.
	 */
	String fillAndSubmit(ShopApplyAcivity form) {
		MainApplication app = form.mApp;
		// Stored choices that the food and bank pickers show as marked; this is why 火锅 and 招商银行
		// lead the rows strings.
		app.setPreference("local.zj360.shop.food_category", "火锅");
		app.setPreference("local.zj360.shop.bank_category", "招商银行");
		// Nothing is filled yet, so the first check to fail is the registration type.
		submitRefused(form, "请选择注册类型！");

		click(form, R.id.type_name);
		ShopSortAcivity sort = next(form, ShopSortAcivity.class);
		// The company mark stays hidden until company is chosen; choosing it closes the sort
		// screen and writes 公司 into the form.
		assertEquals(View.GONE, sort.findViewById(R.id.shop_sort_company_selected).getVisibility());
		click(sort, R.id.shop_sort_company);
		settle();
		assertTrue(sort.isFinishing());
		assertEquals("公司", text(form, R.id.type_name));
		submitRefused(form, "请填写商家名称！");

		type(form, R.id.shop_name, "赵记面馆");
		submitRefused(form, "请选择餐饮类型！");
		// data that is no category list offers a retry
		reply("get_food_category", new JsonPrimitive("火锅"));
		click(form, R.id.food_category_layout);
		ShopFoodAcivity food = next(form, ShopFoodAcivity.class);
		waitUntil("retry", () -> food.findViewById(R.id.fl_tips).getVisibility() == View.VISIBLE);
		// Replying null again before the retry gives the picker the category list that the rows
		// check below expects.
		reply("get_food_category", null);
		click(food, R.id.fl_tips_button);
		waitUntil("categories", () -> food.findViewById(R.id.setcontent_rel).getVisibility() == View.VISIBLE);
		assertEquals("火锅,中餐,西餐,火锅,快餐小吃,甜点饮品", rows(food));
		row(food, "快餐小吃").performClick();
		settle();
		assertTrue(food.isFinishing());
		assertEquals("快餐小吃", text(form, R.id.food_category_name));
		submitRefused(form, "请选择省份！");

		// The city spinner gets three rows, with 宁波市 at position 2.
		pick(form, R.id.shopapply_province_select, "浙江省", R.id.shopapply_city_select, 3);
		assertEquals("宁波市", spinner(form, R.id.shopapply_city_select).getItemAtPosition(2).toString());
		submitRefused(form, "请选择城市！");
		// an empty area list leaves the placeholder alone
		reply("get_area", JsonNull.INSTANCE);
		// A count of 1 means only the area spinner's first row is left after the empty reply.
		pick(form, R.id.shopapply_city_select, "宁波市", R.id.shopapply_area_select, 1);
		reply("get_area", null);
		pick(form, R.id.shopapply_city_select, "杭州市", R.id.shopapply_area_select, 3);
		pick(form, R.id.shopapply_area_select, "上城区", 0, 0);
		// The area id read back from the form is the value the application later stores as "area".
		assertEquals(110102, ShopApplyAcivity.getAreaId(form));
		submitRefused(form, "请填写详细地址！");

		click(form, R.id.map_picker_layout);
		MapPickerActivity map = next(form, MapPickerActivity.class);
		settle();
		// Dragging moves the map, and confirm becomes enabled once the picker has an address for
		// the new point.
		drag(map, -40, 20);
		waitUntil("address", () -> map.findViewById(R.id.btn_confirm).isEnabled());
		click(map, R.id.btn_confirm);
		settle();
		assertTrue(map.isFinishing());
		String address = text(form, R.id.location_name);
		// The address is shown as a 纬度… latitude text, which must later reach the stored
		// application unchanged.
		assertTrue(address, address.startsWith("纬度"));
		submitRefused(form, "请选择开户银行！");

		click(form, R.id.bank_category_layout);
		ShopBankAcivity bank = next(form, ShopBankAcivity.class);
		waitUntil("banks", () -> bank.findViewById(R.id.setcontent_rel).getVisibility() == View.VISIBLE);
		assertEquals("招商银行,中国工商银行,中国农业银行,中国银行,中国建设银行,交通银行,招商银行", rows(bank));
		row(bank, "中国银行").performClick();
		settle();
		assertEquals("中国银行", text(form, R.id.bank_category_name));
		// shop_address holds the card number and shop_phone the account name; the order of the
		// refusals shows "12345" is not accepted as a card number.
		type(form, R.id.shop_address, "12345");
		submitRefused(form, "请填写银行账户名！");
		type(form, R.id.shop_phone, "赵先生");
		submitRefused(form, "请填写正确地银行卡号！");
		// settle first, so any request a refused submit might have sent has landed before checking
		// that nothing was stored.
		settle();
		assertNull(server.account(NO_SHOP_PHONE).get("application"));
		assertNull(server.state.get("applications"));

		// A full-length card number is the last missing piece; this submit goes through and shows
		// the success dialog.
		type(form, R.id.shop_address, "6222020200112233445");
		form.getRight().performClick();
		waitUntil("success dialog", () -> form.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("您已成功提交申请信息，请耐心等待审核", text(form, R.id.fl_dialog_message));
		return address;
	}

	static void assertApplication(JsonObject application, String address) {
		assertNotNull(application);
		// Every field is compared as a string, including numeric ids such as type 2 and category
		// 4.
		String[][] expected = {{"type", "2"}, {"name", "赵记面馆"}, {"category", "4"}, {"province", "11"},
				{"city", "1101"}, {"area", "110102"}, {"address", address}, {"bank", "中国银行"},
				{"bank_user", "赵先生"}, {"bank_account", "6222020200112233445"}};
		for (String[] field : expected) {
			assertEquals(field[0], field[1], application.get(field[0]).getAsString());
		}
		// lat gets only a lower bound, not an exact value.
		assertTrue(Double.parseDouble(application.get("lat").getAsString()) > 39.915);
	}

	@Test
	public void completeApplicationIsStoredAndEachMissingFieldRefused() {
		ShopApplyAcivity form = openForm();
		String address = fillAndSubmit(form);
		assertApplication(server.account(NO_SHOP_PHONE).getAsJsonObject("application"), address);
	}

	@Test
	public void applicationFromSignInScreenIsStoredWithoutSignIn() {
		ShopApplyAcivity form = openFormFromSignIn();
		assertNull(form.mApp.getToken());
		String address = fillAndSubmit(form);
		assertEquals(1, server.state.getAsJsonArray("applications").size());
		assertApplication(server.state.getAsJsonArray("applications").get(0).getAsJsonObject(), address);
		assertNull(server.account(NO_SHOP_PHONE).get("application"));
	}

	@Test
	public void mapPickerLocatesMovesAndSendsPointToForm() {
		ShopApplyAcivity form = openForm();
		click(form, R.id.map_picker_layout);
		// The map picker refuses to open before a city is chosen.
		assertEquals("请先选择城市！", toast());
		pick(form, R.id.shopapply_province_select, "浙江省", R.id.shopapply_city_select, 3);
		pick(form, R.id.shopapply_city_select, "杭州市", R.id.shopapply_area_select, 3);

		click(form, R.id.map_picker_layout);
		// The started intent is read before next takes the activity, to check that the city name
		// is passed as the addr extra.
		Intent opened = shadowOf(form).peekNextStartedActivity();
		assertEquals("杭州市", opened.getStringExtra("intent.zj360.shopmap.addr"));
		MapPickerActivity unknown = next(form, MapPickerActivity.class);
		settle();
		// With a city the lookup can't place, the picker toasts its no-result text and keeps
		// confirm disabled.
		assertEquals("抱歉，未能找到结果", toast());
		assertFalse(unknown.findViewById(R.id.btn_confirm).isEnabled());
		// Even with confirm forced on, having no point gives the 暂未选择地点 alert and the picker stays
		// open.
		unknown.findViewById(R.id.btn_confirm).setEnabled(true);
		click(unknown, R.id.btn_confirm);
		assertEquals("暂未选择地点", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(unknown.isFinishing());

		// Explicit lat and lng extras, given as strings, centre the map there and show both with
		// six decimals.
		Intent withPoint = new Intent(form, MapPickerActivity.class);
		withPoint.putExtra("intent.zj360.shop.map.lat", "30.25");
		withPoint.putExtra("intent.zj360.shop.map.lng", "120.15");
		MapPickerActivity map = start(MapPickerActivity.class, withPoint);
		settle();
		assertEquals(30.25, map.baiduMap.getMapStatus().target.latitude, 1e-9);
		assertEquals(120.15, map.center.longitude, 1e-9);
		assertEquals("纬度30.250000 经度120.150000", text(map, R.id.tv_address));
		assertTrue(map.findViewById(R.id.btn_confirm).isEnabled());

		// Dragging 256 to the right moves the centre west; the map target and center must agree.
		drag(map, 256, 0);
		settle();
		double lng = map.center.longitude;
		assertTrue("moved west: " + lng, lng < 120.15);
		assertEquals(lng, map.baiduMap.getMapStatus().target.longitude, 1e-9);
		// Locale.US keeps a dot as the decimal separator, matching the picker's text.
		assertEquals(String.format(java.util.Locale.US, "纬度30.250000 经度%.6f", lng), text(map, R.id.tv_address));

		// Confirm returns the shown text and both coordinates to the form.
		click(map, R.id.btn_confirm);
		settle();
		assertTrue(map.isFinishing());
		assertEquals(text(map, R.id.tv_address), text(form, R.id.location_name));
		assertEquals(lng, form.longitude, 1e-9);
		assertEquals(30.25, form.latitude, 1e-9);
	}

	@Test
	public void mapPickerFallsBackToCityAndMainDialogSendsStaleSignInBack() {
		// With lat -1 the given point is not used and the picker places itself from the addr extra
		// instead, landing on latitude 30.5.
		Intent fallback = new Intent(RuntimeEnvironment.getApplication(), MapPickerActivity.class);
		fallback.putExtra("intent.zj360.shop.map.lat", "-1");
		fallback.putExtra("intent.zj360.shop.map.lng", "120.15");
		fallback.putExtra("intent.zj360.shopmap.addr", "纬度30.500000 经度120.500000");
		fallback.putExtra("intent.zj360.shop.map.area", "市辖区");
		MapPickerActivity located = start(MapPickerActivity.class, fallback);
		settle();
		assertEquals(30.5, located.center.latitude, 1e-9);
		assertEquals("纬度30.500000 经度120.500000", text(located, R.id.tv_address));

		Intent prompt = new Intent(RuntimeEnvironment.getApplication(), MapPickerActivity.class);
		// A placeholder city gives no centre, no toast and a disabled confirm.
		prompt.putExtra("intent.zj360.shopmap.addr", "--请选择城市--");
		MapPickerActivity none = start(MapPickerActivity.class, prompt);
		settle();
		assertNull(none.center);
		assertNull(toast());
		assertFalse(none.findViewById(R.id.btn_confirm).isEnabled());

		MainActivity main = signIn(FOOD_PHONE);
		waitUntil("main", () -> main.userInfo != null);
		// Changing the token on the server makes the next reload draw the stale-session dialog
		// when the update broadcast arrives.
		server.account(FOOD_PHONE).addProperty("token", "stale");
		main.sendBroadcast("com.zj360.shop.update");
		waitUntil("stale dialog", () -> main.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("用户状态失效请重新登录", text(main, R.id.fl_dialog_message));
		// The dialog offers no cancel; confirming opens sign-in and removes the stored token.
		assertEquals(View.GONE, main.findViewById(R.id.fl_cancel).getVisibility());
		main.getSure().performClick();
		next(main, SigninAcivity.class);
		assertNull(main.mApp.getPreference("local.zj360.shop.token"));
	}
}

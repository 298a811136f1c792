/*
 * Exercises the consume code screen: typing a 12-digit code as three four-digit groups on the
 * keypad, having the test server validate it, and listing the codes already verified. Tests reach
 * the screen through codeScreen and type with press and enter, which find keys by their shown
 * label rather than by id. They then check the screen that was started, the toast or dialog, and
 * the server's stored codes and orders through find. Server data is read under the server's lock,
 * and the history test also extends it under that lock.
 */
package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zj360.app.shop.code.CodeListActivity;
import com.zj360.app.shop.code.CodeViewActivity;
import com.zj360.app.shop.code.OtherCodeListActivity;
import com.zj360.app.shop.order.FoodOrderViewActivity;
import com.zj360.app.shop.order.OrderOtherViewActivity;
import com.zj360.app.shop.order.TakeOrderViewActivity;

import java.util.Arrays;

import org.junit.Test;

/** The consume code keypad, its validation on the server, and the lists of verified codes. */
public class ConsumeCodeJobsTest extends ListScreenTestBase {
	/**
	 * The three fields, in the order a 12-digit code fills them.
	 */
	static final int[] FIELDS = {R.id.editText1, R.id.editText2, R.id.editText3};
	/**
	 * Every keypad button; press looks a key up among these by its text.
	 */
	static final int[] KEYS = {R.id.keyButton1, R.id.keyButton2, R.id.keyButton3, R.id.keyButton4, R.id.keyButton5,
			R.id.keyButton6, R.id.keyButton7, R.id.keyButton8, R.id.keyButton9, R.id.keyButton10, R.id.keyButton11,
			R.id.keyButton12, R.id.keyButton13};

	@Test
	public void aValidCodeIsTypedOnTheKeypadAndOpensItsReservation() {
		CodeViewActivity screen = codeScreen(FOOD_PHONE);
		assertEquals("消费码查询", text(screen, R.id.navbar_title));
		// every digit key types its own label, four to the tapped field
		click(screen, R.id.editText1);
		press(screen, "1234");
		click(screen, R.id.editText2);
		press(screen, "5678");
		click(screen, R.id.editText3);
		press(screen, "9012");
		assertEquals(Arrays.asList("1234", "5678", "9012"), fields(screen));
		// Tapping the third field again selects it, so the delete key drops its last digit: "9012"
		// becomes "901", and pressing 5 gives "9015".
		click(screen, R.id.editText3);
		press(screen, "删除");
		press(screen, "5");
		assertEquals("9015", text(screen, R.id.editText3));
		// The clear key empties all three fields, not only the selected one.
		press(screen, "清除");
		assertEquals(Arrays.asList("", "", ""), fields(screen));

		enter(screen, "301000142542");
		press(screen, "验证");
		// peekNextStartedActivity leaves the intent queued, so next() can still take it once the
		// order screen has been started.
		waitUntil("reservation screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
		FoodOrderViewActivity order = next(screen, FoodOrderViewActivity.class);
		assertEquals("R201503022001", order.getIntent().getStringExtra("order_sn"));
		assertEquals(1, order.getIntent().getIntExtra("type", 0));
		assertEquals("订单详情", text(order, R.id.navbar_title));
		JsonObject code = code(FOOD_PHONE, "301000142542");
		// Validation stamps the code's used_at; the test checks only that it now holds a time
		// starting with "20".
		assertTrue(code.get("used_at").getAsString().startsWith("20"));
		// The same validation moves the reservation to status "2" on the server.
		assertEquals("2", order(FOOD_PHONE, "R201503022001").get("status").getAsString());
	}

	@Test
	public void aTakeoutCodeOpensTheTakeoutOrder() {
		CodeViewActivity food = codeScreen(FOOD_PHONE);
		enter(food, "302000095028");
		press(food, "验证");
		waitUntil("takeout screen", () -> shadowOf(food).peekNextStartedActivity() != null);
		// A takeout code shows a success toast, opens the takeout order and sets that order's
		// status to "8".
		assertEquals("验证成功,请用户确认外卖已送到", toast());
		assertEquals("T201503041013", next(food, TakeOrderViewActivity.class).getIntent().getStringExtra("order_sn"));
		assertEquals("8", order(FOOD_PHONE, "T201503041013").get("status").getAsString());
	}

	@Test
	public void anOtherShopValidatesInItsModeAndListsItsTypesCodes() {
		CodeViewActivity other = codeScreen(OTHER_PHONE);
		enter(other, "160000104729");
		press(other, "验证");
		waitUntil("order screen", () -> shadowOf(other).peekNextStartedActivity() != null);
		assertEquals("O201503033002", next(other, OrderOtherViewActivity.class).getIntent().getStringExtra("order_sn"));
		assertEquals("2", order(OTHER_PHONE, "O201503033002").get("status").getAsString());

		// The title bar's right button opens this shop's list of verified codes.
		click(other, R.id.navbar_right);
		OtherCodeListActivity others = next(other, OtherCodeListActivity.class);
		assertEquals("已验证消费码", text(others, R.id.navbar_title));
		int codes = R.id.code_list;
		// Only the other shop's five codes appear, and of these rows only three show a visible
		// status.
		waitUntil("shop's codes", () -> column(others, codes, R.id.consume_code).equals(Arrays.asList(
				"160000000000", "160000104729", "160000209458", "160000523645", "160000733103")));
		assertEquals(3, column(others, codes, R.id.status).size());
	}

	@Test
	public void shortUsedAndUnknownCodesAreRefused() {
		CodeViewActivity screen = codeScreen(FOOD_PHONE);
		click(screen, R.id.editText1);
		press(screen, "3010");
		click(screen, R.id.editText2);
		press(screen, "0014");
		// Only eight digits are typed, so the length check refuses the code with a toast and the
		// loading view is GONE.
		press(screen, "验证");
		assertEquals("请输入12位消费码！", toast());
		assertEquals(View.GONE, screen.findViewById(R.id.fl_loading).getVisibility());

		// Each of these is refused by the server with a dialog: an already used code, an unknown
		// code, and a code of the other shop, which the food shop is told does not exist.
		for (String[] refusal : new String[][] {{"302000102947", "该消费码已使用"}, {"999999999999", "消费码不存在"},
				{"160000000000", "消费码不存在"}}) {
			press(screen, "清除");
			enter(screen, refusal[0]);
			press(screen, "验证");
			waitUntil(refusal[1], () -> screen.getDialog().getVisibility() == View.VISIBLE);
			assertEquals(refusal[1], text(screen, R.id.fl_dialog_message));
			assertEquals(View.GONE, screen.findViewById(R.id.fl_loading).getVisibility());
			// Closing the dialog must start no screen; getNextStartedActivity also empties
			// Robolectric's queue for the next round.
			click(screen, R.id.fl_sure);
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
		// The other shop's code still has an empty used_at after the food shop's refused attempt.
		assertEquals("", code(OTHER_PHONE, "160000000000").get("used_at").getAsString());
	}

	@Test
	public void historyListsTheShopsVerifiedCodesWithTabsAndPaging() {
		synchronized (server) {
			// Eight extra reservation codes with suffixes 0 to 7 push the list past one page. The
			// first load shows 10 rows, and scrolling to the end loads the rest, 15 in all. The
			// last of them, "301000900007", comes from i = 7.
			for (int i = 0; i < 8; i++) {
				JsonObject extra = new JsonObject();
				extra.addProperty("consume_code", "30100090000" + i);
				extra.addProperty("order_sn", "R201503042010");
				extra.addProperty("type", 301);
				extra.addProperty("used_at", "2015-03-05 10:0" + i + ":00");
				server.account(FOOD_PHONE).getAsJsonArray("codes").add(extra);
			}
		}
		CodeViewActivity food = codeScreen(FOOD_PHONE);
		click(food, R.id.navbar_right);
		CodeListActivity list = next(food, CodeListActivity.class);
		int codes = R.id.code_list, code = R.id.consume_code;
		waitUntil("first page", () -> column(list, codes, code).size() == 10);
		assertEquals("301000142542", column(list, codes, code).get(0));
		assertEquals("酸菜鱼,米饭,番茄蛋汤", column(list, codes, R.id.menu_name).get(7));
		assertEquals(6, column(list, codes, R.id.status).size()); // 已验证 on the used ones
		// scrollToEnd fires the scroll and idle callbacks that the list's paging listens to.
		scrollToEnd(list, codes);
		waitUntil("second page", () -> column(list, codes, code).size() == 15);
		assertEquals("301000900007", column(list, codes, code).get(14));
		// After the second page, the list shows its end row with the end text.
		assertEquals(Arrays.asList("已经到底啦 ！"), column(list, codes, R.id.bottom));

		// The right tab lists only the takeout codes, and the two tab indicators swap visibility.
		click(list, R.id.lv_btn_rightmenu);
		waitUntil("takeout codes", () -> column(list, codes, code).equals(Arrays.asList("302000095028", "302000102947")));
		assertEquals(View.VISIBLE, list.findViewById(R.id.lv_second_tab_indicator).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.lv_first_tab_indicator).getVisibility());
	}

	/**
	 * Signs in with the phone, taps the main screen's code tile and returns the code screen it
	 * started.
	 */
	CodeViewActivity codeScreen(String phone) {
		MainActivity main = signIn(phone);
		click(main, R.id.ui_item2);
		return next(main, CodeViewActivity.class);
	}

	/** Taps the key labelled with each digit of keys in turn, or the key with that label. */
	static void press(Activity screen, String keys) {
		// A run of digits is split into one-character labels, so "1234" taps 1, 2, 3 and 4 in
		// turn; any other text, such as the delete or clear label, is taken as one label.
		for (String label : keys.matches("\\d+") ? keys.split("") : new String[] {keys}) {
			Button key = null;
			// Scans every key and keeps the last one whose text matches. A missing label fails the
			// assertion, and so does a key without a click listener, because performClick then
			// returns false.
			for (int id : KEYS) {
				Button button = (Button) screen.findViewById(id);
				if (button.getText().toString().equals(label)) {
					key = button;
				}
			}
			assertTrue("no key " + label, key != null && key.performClick());
		}
	}

	/** Types a 12-digit code as a user does: tap a field, type its four digits. */
	static void enter(Activity screen, String code) {
		// Field i gets characters 4i to 4i+4, so "301000142542" is typed as 3010, 0014 and 2542;
		// the check below confirms the fields hold exactly these groups.
		for (int i = 0; i < 3; i++) {
			click(screen, FIELDS[i]);
			press(screen, code.substring(4 * i, 4 * i + 4));
		}
		assertEquals(Arrays.asList(code.substring(0, 4), code.substring(4, 8), code.substring(8)), fields(screen));
	}

	static java.util.List<String> fields(Activity screen) {
		return Arrays.asList(text(screen, FIELDS[0]), text(screen, FIELDS[1]), text(screen, FIELDS[2]));
	}

	JsonObject code(String phone, String consumeCode) {
		return find(phone, "codes", "consume_code", consumeCode);
	}

	JsonObject order(String phone, String orderSn) {
		return find(phone, "orders", "order_sn", orderSn);
	}

	/**
	 * Linear search of the account's array named key for the first object whose field equals
	 * value, done under the server's lock; if none matches, the test fails with an AssertionError.
	 */
	JsonObject find(String phone, String key, String field, String value) {
		synchronized (server) {
			for (JsonElement e : server.account(phone).getAsJsonArray(key)) {
				if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
					return e.getAsJsonObject();
				}
			}
		}
		throw new AssertionError("no " + value);
	}
}

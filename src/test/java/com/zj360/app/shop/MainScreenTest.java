/*
 * Checks the main screen after sign-in for a food shop and for an other shop: the header texts,
 * the counter badges, the strip of latest messages, and the screen each tile starts. loaded()
 * holds every check back until the screen shows its content and has filled the message strip.
 * opens() reports the screen a tap started. The last test covers the two dialogs that end the main
 * screen: a stale sign-in leads back to sign-in, and an account without a shop leads to the shop
 * application screen.
 */
package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zj360.app.shop.code.CodeViewActivity;
import com.zj360.app.shop.order.FoodOrderListActivity;
import com.zj360.app.shop.order.OrderFoodManageActivity;
import com.zj360.app.shop.order.OtherOrderListActivity;
import com.zj360.app.shop.order.TakeOrderListActivity;
import com.zj360.app.shop.order.TakeOrderViewActivity;
import com.zj360.app.shop.reply.OtherReplyListActivity;
import com.zj360.app.shop.reply.ReplyListActivity;
import com.zj360.app.shop.shop.SetMenuListActivity;
import com.zj360.app.shop.shop.SetShopListActivity;
import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.shop.ShopSettingAcivity;
import com.zj360.app.shop.shop.ShopSettingOtherActivity;
import com.zj360.app.shop.user.MoreMsgListActivity;
import com.zj360.app.shop.user.SigninAcivity;

import org.junit.Test;

/** The main screen: shop header, badges, latest messages, tiles, and the sign-in/shop dialogs. */
public class MainScreenTest extends AppTestBase {

	/**
	 * Waits until the scroll view is visible and the message strip holds rows, then calls settle()
	 * so later checks see a finished load.
	 */
	static MainActivity loaded(MainActivity main) {
		waitUntil("main screen", () -> main.scrollView.getVisibility() == View.VISIBLE
				&& ((ViewGroup) main.findViewById(R.id.ui_replys)).getChildCount() > 0);
		settle();
		return main;
	}

	/** The class of the activity the tap on id started. */
	static String opens(Activity activity, int id) {
		// getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
		// call sees only the screen its own tap started; null means the tap started nothing.
		click(activity, id);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void foodShopMainScreenShowsServerDataAndOpensItsScreens() {
		// Every comment gets a reply first, which leaves no unreplied comment and keeps the
		// comment badge hidden below.
		for (JsonElement c : server.account(FOOD_PHONE).getAsJsonArray("comments")) {
			c.getAsJsonObject().addProperty("reply", "谢谢");
		}
		// the second message unread: the latest messages list both statuses
		server.account(FOOD_PHONE).getAsJsonArray("messages").get(1).getAsJsonObject().addProperty("status", 1);
		MainActivity main = loaded(signIn(FOOD_PHONE));
		assertEquals("味道小馆", text(main, R.id.ui_pending));
		assertEquals("杭州市西湖区文三路88号", text(main, R.id.ui_shipped));
		assertEquals(R.drawable.default_avatar,
				shadowOf(((ImageView) main.findViewById(R.id.ui_avatar)).getDrawable()).getCreatedFromResId());
		// 4 reservations to consume, 12 takeout orders to confirm, no unreplied comment
		assertEquals("4", text(main, R.id.ui_refund));
		assertEquals("12", text(main, R.id.ui_finished));
		assertEquals(View.VISIBLE, main.findViewById(R.id.ui_finished).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ui_comment).getVisibility());

		ViewGroup messages = main.findViewById(R.id.ui_replys);
		// The strip shows ten messages; tapping the first one's message view opens its takeout
		// order on the detail screen.
		assertEquals(10, messages.getChildCount());
		TextView first = messages.getChildAt(0).findViewById(R.id.ui_callcenter);
		assertEquals("2015-03-01 11:10:00\n您有新的外卖订单：T201503011001", first.getText().toString());
		assertEquals("2015-03-01 11:11:00\n您有新的外卖订单：T201503011002",
				((TextView) messages.getChildAt(1).findViewById(R.id.ui_callcenter)).getText().toString());
		assertTrue(messages.getChildAt(0).findViewById(R.id.ui_message).performClick());
		TakeOrderViewActivity view = next(main, TakeOrderViewActivity.class);
		waitUntil("order", () -> "T201503011001".equals(text(view, R.id.activity_takeorder_view_title_text)));

		assertEquals(OrderFoodManageActivity.class.getName(), opens(main, R.id.ui_item0));
		assertEquals(SetMenuListActivity.class.getName(), opens(main, R.id.ui_item1));
		assertEquals(CodeViewActivity.class.getName(), opens(main, R.id.ui_item2));
		assertEquals(ReplyListActivity.class.getName(), opens(main, R.id.ui_shopset));
		assertEquals(ShopSettingAcivity.class.getName(), opens(main, R.id.ui_bulletin));
		assertEquals(FoodOrderListActivity.class.getName(), opens(main, R.id.ui_history));
		assertEquals(TakeOrderListActivity.class.getName(), opens(main, R.id.ui_product));
		assertEquals(ReplyListActivity.class.getName(), opens(main, R.id.ui_shopmanage));
		assertEquals(MoreMsgListActivity.class.getName(), opens(main, R.id.ui_message));

		// The first back press is consumed and only shows a toast; the second one finishes the
		// screen.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次离开指尖360商家版", toast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void otherShopTilesOpenTheOtherScreens() {
		MainActivity main = loaded(signIn(OTHER_PHONE));
		assertEquals("佳人美容馆", text(main, R.id.ui_pending));
		// The other shop hides this panel, and its badge shows 3.
		assertEquals(View.GONE, main.findViewById(R.id.ui_pannel).getVisibility());
		assertEquals("3", text(main, R.id.ui_refund));
		assertEquals(OtherOrderListActivity.class.getName(), opens(main, R.id.ui_item0));
		assertEquals(SetShopListActivity.class.getName(), opens(main, R.id.ui_item1));
		assertEquals(CodeViewActivity.class.getName(), opens(main, R.id.ui_item2));
		assertEquals(OtherReplyListActivity.class.getName(), opens(main, R.id.ui_shopset));
		// For the other shop, the settings tile passes the shop's notice text as an extra, and the
		// history tile opens the order list with flag 2.
		click(main, R.id.ui_bulletin);
		Intent settings = shadowOf(main).getNextStartedActivity();
		assertEquals(ShopSettingOtherActivity.class.getName(), settings.getComponent().getClassName());
		assertEquals("请提前预约", settings.getStringExtra("notice"));
		click(main, R.id.ui_history);
		Intent orders = shadowOf(main).getNextStartedActivity();
		assertEquals(OtherOrderListActivity.class.getName(), orders.getComponent().getClassName());
		assertEquals(2, orders.getIntExtra("flag", 0));
		// For an other shop this tile starts nothing.
		assertEquals(null, opens(main, R.id.ui_product));
		assertEquals(OtherReplyListActivity.class.getName(), opens(main, R.id.ui_shopmanage));
	}

	@Test
	public void expiredSignInAndMissingShopShowTheirDialogs() {
		loaded(signIn(FOOD_PHONE));
		// Changing the token on the server makes the app's saved sign-in stale, and launch()
		// starts the app again from the loading screen.
		server.account(FOOD_PHONE).addProperty("token", "changed");
		LoadingActivity loading = launch();
		MainActivity main = next(loading, MainActivity.class);
		waitUntil("dialog", () -> main.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("用户状态失效请重新登录", text(main, R.id.fl_dialog_message));
		// Confirming the dialog signs the app out, finishes the main screen and starts the sign-in
		// screen.
		main.getSure().performClick();
		assertFalse(main.mApp.isLogged());
		assertTrue(main.isFinishing());
		next(main, SigninAcivity.class);

		// This account has no shop; confirming its dialog finishes the main screen and starts the
		// shop application screen.
		MainActivity noShop = signIn(NO_SHOP_PHONE);
		waitUntil("dialog", () -> noShop.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("您还没有店铺，请先申请开店", text(noShop, R.id.fl_dialog_message));
		noShop.getSure().performClick();
		assertTrue(noShop.isFinishing());
		next(noShop, ShopApplyAcivity.class);
	}
}

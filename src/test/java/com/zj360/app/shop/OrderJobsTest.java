/*
 * Drives the message list and the takeout, reservation and other-shop order lists, with their
 * detail screens, against the test server. Rows here are built directly from the list's adapter,
 * so a check sees every loaded row whether or not it is laid out on screen. That includes the
 * leading statistics row and the trailing end row. rows() is the point where the test waits: each
 * tap, scroll or pull is followed by a wait for the expected row count before any row is read.
 * Paging runs through scrollToEnd, and refreshing through pullDown, which calls the list's refresh
 * listener directly.
 */
package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.order.FoodOrderListActivity;
import com.zj360.app.shop.order.FoodOrderViewActivity;
import com.zj360.app.shop.order.OrderFoodManageActivity;
import com.zj360.app.shop.order.OrderOtherViewActivity;
import com.zj360.app.shop.order.OtherOrderListActivity;
import com.zj360.app.shop.order.TakeOrderListActivity;
import com.zj360.app.shop.order.TakeOrderViewActivity;
import com.zj360.app.shop.user.MoreMsgListActivity;

import org.junit.Test;

/** Messages and the takeout, reservation and other order lists with their details. */
public class OrderJobsTest extends AppTestBase {
	/**
	 * Text of the end row checked at the bottom of loaded lists.
	 */
	static final String END = "已经到底啦 ！";

	static PullToRefreshListView pull(Activity activity, int id) {
		return (PullToRefreshListView) activity.findViewById(id);
	}

	/**
	 * ListView wraps its adapter in a HeaderViewListAdapter when header or footer views are
	 * present; unwrapping gives the app's own adapter, so counts and positions leave those extra
	 * views out.
	 */
	static ListAdapter adapter(PullToRefreshListView pull) {
		ListAdapter adapter = pull.getRefreshableView().getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** Row i of the list as the list shows it. */
	static View row(PullToRefreshListView pull, int i) {
		// The adapter builds a fresh view for row i with no recycled view, so the row can be read
		// even when it is off screen. Taps on it reach whatever listeners the adapter attached to
		// it.
		ListView list = pull.getRefreshableView();
		return adapter(pull).getView(i, null, list);
	}

	static String rowText(PullToRefreshListView pull, int i, int id) {
		return ((TextView) row(pull, i).findViewById(id)).getText().toString();
	}

	/** Waits for a load of the list to end with the given number of rows. */
	static void rows(PullToRefreshListView pull, int count) {
		// The wait ends on the first matching count; settle() then lets pending work run, and the
		// count is asserted again to catch a later load that changed it.
		waitUntil(count + " rows", () -> adapter(pull).getCount() == count);
		settle();
		assertEquals(count, adapter(pull).getCount());
	}

	/** Scrolls the list to its last row and ends the scroll there. */
	static void scrollToEnd(Activity activity, PullToRefreshListView pull) {
		ListView list = pull.getRefreshableView();
		// Scrolls half the list's height at a time, at most 100 times, until the last row is
		// visible. The two callbacks then report the scroll and its end, which is when the list's
		// paging listener may load more.
		for (int i = 0; i < 100 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			list.scrollListBy(list.getHeight() / 2);
		}
		pull.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
		pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Hands the list a released pull, as the pull gesture's release does (the drag itself does not run here). */
	@SuppressWarnings("unchecked")
	static void pullDown(PullToRefreshListView pull) throws Exception {
		// The listener field is private in PullToRefreshBase, so reflection makes it readable;
		// onRefresh then runs the app's refresh as a released pull would.
		java.lang.reflect.Field listener = com.handmark.pulltorefresh.library.PullToRefreshBase.class
				.getDeclaredField("mOnRefreshListener");
		listener.setAccessible(true);
		((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>) listener.get(pull)).onRefresh(pull);
	}

	/** Taps the call button, checks the question, confirms, and checks the number dialled. */
	static void call(Activity activity, int button, String phone, Runnable sure) {
		// The call button first asks a question that names the number; sure must confirm it. The
		// dial intent must use ACTION_CALL with a tel: URI for that number, and the dialog must be
		// hidden afterwards.
		click(activity, button);
		assertEquals("是否拨打电话" + phone + "？", text(activity, R.id.fl_dialog_message));
		sure.run();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:" + phone, dial.getData().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.fl_dialog).getVisibility());
	}

	/**
	 * Reads text view id inside child line of the container, as the detail screens lay out one
	 * menu line per child.
	 */
	static String menuLine(Activity activity, int container, int line, int id) {
		return ((TextView) ((ViewGroup) activity.findViewById(container)).getChildAt(line).findViewById(id)).getText().toString();
	}

	@Test
	public void messagesPageSwitchTabsAndOpenOrders() {
		MainActivity main = signIn(FOOD_PHONE);
		click(main, R.id.ui_message);
		MoreMsgListActivity messages = next(main, MoreMsgListActivity.class);
		PullToRefreshListView list = pull(messages, R.id.shop_more_msg_list_lv_list);
		// First page: ten messages plus the end row at index 10, which is GONE here.
		rows(list, 11);
		assertEquals("2015-03-01 11:10:00\n您有新的外卖订单：T201503011001", rowText(list, 0, R.id.message_time));
		assertEquals(View.GONE, row(list, 10).findViewById(R.id.bottom_text).getVisibility());
		scrollToEnd(messages, list);
		// 全部消息: all 18, the 11 read and the 7 unread, in the data's order
		rows(list, 19);
		assertEquals("2015-03-03 11:20:00\n您有新的外卖订单：T201503031011", rowText(list, 10, R.id.message_time));
		assertEquals("2015-03-03 11:21:00\n您有新的外卖订单：T201503031012", rowText(list, 11, R.id.message_time));
		assertEquals("2015-03-02 09:13:00\n您有新的预订订单：R201503022004", rowText(list, 17, R.id.message_time));
		// After the second page, the end row at index 18 is visible and shows the end text.
		assertEquals(END, rowText(list, 18, R.id.bottom_text));
		assertEquals(View.VISIBLE, row(list, 18).findViewById(R.id.bottom_text).getVisibility());

		// The second tab lists the 7 unread messages plus the end row, and its indicator replaces
		// the first tab's.
		click(messages, R.id.shop_menu_list_bt_btn1);
		rows(list, 8);
		assertEquals(View.VISIBLE, messages.findViewById(R.id.shop_menu_list_v_view1).getVisibility());
		assertEquals(View.GONE, messages.findViewById(R.id.shop_menu_list_v_view0).getVisibility());
		assertEquals("2015-03-02 09:13:00\n您有新的预订订单：R201503022004", rowText(list, 6, R.id.message_time));
		// Row 6 is a reservation message and opens the reservation detail; row 0 is a takeout
		// message and opens the takeout detail.
		assertTrue(row(list, 6).findViewById(R.id.message_delive).performClick());
		FoodOrderViewActivity food = next(messages, FoodOrderViewActivity.class);
		waitUntil("reservation", () -> "R201503022004".equals(text(food, R.id.order_view_sn)));
		assertTrue(row(list, 0).findViewById(R.id.message_delive).performClick());
		TakeOrderViewActivity takeout = next(messages, TakeOrderViewActivity.class);
		waitUntil("takeout", () -> "T201503031012".equals(text(takeout, R.id.activity_takeorder_view_title_text)));

		click(messages, R.id.shop_menu_list_bt_btn0);
		rows(list, 11);
	}

	@Test
	public void takeoutOrdersListConfirmRejectAndCall() throws Exception {
		// Order 0's price "81.10" is shown below as "￥81.1", without the trailing zero.
		server.account(FOOD_PHONE).getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("price", "81.10");
		MainActivity main = signIn(FOOD_PHONE);
		click(main, R.id.ui_product);
		TakeOrderListActivity orders = next(main, TakeOrderListActivity.class);
		PullToRefreshListView list = pull(orders, R.id.order_list);
		// 待确认: 12 orders, a page of ten between the statistics row and the end row
		rows(list, 12);
		assertEquals(View.VISIBLE, orders.findViewById(R.id.order_tab_line2).getVisibility());
		assertEquals("共计 12 笔订单,消费总额 916.1 元,其中菜品金额 856 元，外卖费用 60.1 元",
				rowText(list, 0, R.id.order_statistics_num));
		assertEquals("T201503011001", rowText(list, 1, R.id.order_user_tel));
		assertEquals("杭州市西湖区文三路100号", rowText(list, 1, R.id.order_user_address));
		assertEquals("￥81.1", rowText(list, 1, R.id.order_account));
		assertEquals("待确认", rowText(list, 1, R.id.order_status));
		scrollToEnd(orders, list);
		// The second page adds the last two pending orders: the statistics row, 12 orders and the
		// end row make 14 rows.
		rows(list, 14);
		assertEquals("T201503031012", rowText(list, 12, R.id.order_user_tel));
		assertEquals(END, rowText(list, 13, R.id.item_list_tip));
		assertEquals(View.VISIBLE, row(list, 13).findViewById(R.id.item_list_tip).getVisibility());

		// Each pair is a tab and its order count. A first load holds at most ten orders, so the
		// expected rows are min(count, 10) + 2: for example, 18 orders give 12 rows and 1 order
		// gives 3.
		int[][] tabs = { { R.id.order_tab_btn1, 18 }, { R.id.order_tab_btn5, 1 }, { R.id.order_tab_btn3, 2 },
				{ R.id.order_tab_btn4, 2 } };
		String[] first = { "T201503011001", "T201503041013", "T201503041014", "T201503041016" };
		for (int i = 0; i < tabs.length; i++) {
			click(orders, tabs[i][0]);
			rows(list, Math.min(tabs[i][1], 10) + 2);
			// The statistics row reports the tab's full count even when only ten orders are
			// loaded.
			assertTrue(rowText(list, 0, R.id.order_statistics_num).startsWith("共计 " + tabs[i][1] + " 笔订单"));
			assertEquals(first[i], rowText(list, 1, R.id.order_user_tel));
		}
		// The last tab's first order is cancelled; this tab stays selected for the pulls below.
		assertEquals("已取消", rowText(list, 1, R.id.order_status));
		// an empty reply empties the list
		reply("get_order_takeout", JsonNull.INSTANCE);
		pullDown(list);
		rows(list, 0);
		reply("get_order_takeout", null);
		// pull to refresh shows what the server holds now
		server.account(FOOD_PHONE).getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("status", "-1");
		// Order 0 was pending, and with status "-1" the reload shows one more order in this tab: 5
		// rows instead of 4.
		pullDown(list);
		rows(list, 5);
		click(orders, R.id.order_tab_btn2);
		// Back on the pending tab, order 0 is gone, leaving 11 orders, and the total falls by its
		// price of 81.1: 916.1 − 81.1 = 835.
		rows(list, 12);
		assertEquals("共计 11 笔订单,消费总额 835 元,其中菜品金额 780 元，外卖费用 55 元",
				rowText(list, 0, R.id.order_statistics_num));

		// Row 1 is now T201503011002, the first pending order since order 0 left the tab.
		assertTrue(row(list, 1).findViewById(R.id.order_state).performClick());
		TakeOrderViewActivity view = next(orders, TakeOrderViewActivity.class);
		waitUntil("detail", () -> "T201503011002".equals(text(view, R.id.activity_takeorder_view_title_text)));
		settle();
		assertEquals("待确认", text(view, R.id.activity_takeorder_view_name_text));
		assertEquals("李女士", text(view, R.id.activity_takeorder_view_total_text));
		assertEquals("杭州市西湖区文三路101号", text(view, R.id.activity_takeorder_view_count_text));
		assertEquals("2015-03-01 12:30", text(view, R.id.activity_takeorder_view_delivery_text));
		assertEquals("无", text(view, R.id.activity_takeorder_view_remark_text));
		assertEquals(2, ((ViewGroup) view.findViewById(R.id.activity_takeorder_view_menu_container)).getChildCount());
		assertEquals("麻婆豆腐", menuLine(view, R.id.activity_takeorder_view_menu_container, 1, R.id.list_menu_content_text));
		assertEquals("￥16 X 1", menuLine(view, R.id.activity_takeorder_view_menu_container, 1, R.id.activity_reply_list_hint_textview));
		assertEquals("提交时间：2015-03-01 11:11:00", text(view, R.id.activity_takeorder_view_time_text));
		call(view, R.id.activity_take_order_view_call_btn, "13900001001", () -> view.getSure().performClick());

		// Confirming sets the server status to "7", shows the delivering status, appends a
		// confirmation time and hides the extra container.
		click(view, R.id.activity_takeorder_view_refund_btn);
		waitUntil("confirm", () -> "配送中".equals(text(view, R.id.activity_takeorder_view_name_text)));
		assertEquals("已确认，请尽快配送", toast());
		assertEquals("7", server.account(FOOD_PHONE).getAsJsonArray("orders").get(1).getAsJsonObject().get("status").getAsString());
		assertTrue(text(view, R.id.activity_takeorder_view_time_text).contains("\n确认时间："));
		assertEquals(View.GONE, view.findViewById(R.id.activity_takeorder_view_extra_container).getVisibility());
		// Still 12 rows: the ten remaining pending orders plus the statistics and end rows, now
		// led by the next order.
		rows(list, 12);
		assertEquals("T201503011003", rowText(list, 1, R.id.order_user_tel));

		assertTrue(row(list, 1).findViewById(R.id.order_state).performClick());
		TakeOrderViewActivity reject = next(orders, TakeOrderViewActivity.class);
		waitUntil("detail", () -> "T201503011003".equals(text(reject, R.id.activity_takeorder_view_title_text)));
		// Rejecting sets the server status to "-2" and appends a cancel time, and the list's first
		// row moves on again.
		click(reject, R.id.activity_takeorder_view_cancel_btn);
		waitUntil("reject", () -> "已取消".equals(text(reject, R.id.activity_takeorder_view_name_text)));
		assertEquals("订单已取消", toast());
		assertEquals("-2", server.account(FOOD_PHONE).getAsJsonArray("orders").get(2).getAsJsonObject().get("status").getAsString());
		assertTrue(text(reject, R.id.activity_takeorder_view_time_text).contains("\n取消时间："));
		waitUntil("list", () -> rowText(list, 1, R.id.order_user_tel).equals("T201503011004"));
	}

	@Test
	public void reservationOrdersFromOrderQuery() {
		MainActivity main = signIn(FOOD_PHONE);
		click(main, R.id.ui_item0);
		OrderFoodManageActivity query = next(main, OrderFoodManageActivity.class);
		click(query, R.id.order_manage_food);
		FoodOrderListActivity orders = next(query, FoodOrderListActivity.class);
		PullToRefreshListView list = pull(orders, R.id.order_list);
		rows(list, 12);
		// The first tab's statistics cover all 11 reservations, while the first load of ten plus
		// the two fixed rows makes 12 rows.
		assertEquals("共计 11 笔订单，消费总额 716 元", rowText(list, 0, R.id.order_food_summary));
		assertEquals("R201503022001", rowText(list, 1, R.id.order_FOOD_num));
		assertEquals("王先生", rowText(list, 1, R.id.order_name));
		assertEquals("等待消费", rowText(list, 1, R.id.order_pay_status));
		// Each filtered tab loads its count + 2 rows and hides the title in its statistics row;
		// the first order's status names the tab's state.
		int[][] tabs = { { R.id.food_tab_btn2, 4 }, { R.id.food_tab_btn3, 3 }, { R.id.order_tab_btn4, 3 } };
		String[] status = { "等待消费", "已完成", "退款成功" };
		for (int i = 0; i < tabs.length; i++) {
			click(orders, tabs[i][0]);
			rows(list, tabs[i][1] + 2);
			assertEquals(View.GONE, row(list, 0).findViewById(R.id.order_food_title).getVisibility());
			assertEquals(status[i], rowText(list, 1, R.id.order_pay_status));
		}

		// On the pending tab, row 2 is the second pending reservation, R201503022002.
		click(orders, R.id.food_tab_btn2);
		rows(list, 6);
		assertTrue(row(list, 2).findViewById(R.id.order_detail).performClick());
		FoodOrderViewActivity view = next(orders, FoodOrderViewActivity.class);
		waitUntil("detail", () -> "R201503022002".equals(text(view, R.id.order_view_sn)));
		settle();
		assertEquals("等待消费", text(view, R.id.order_view_status));
		assertEquals("￥88", text(view, R.id.order_view_price));
		assertEquals("2015-03-06 18:30", text(view, R.id.order_view_time));
		assertEquals("3", text(view, R.id.order_view_people));
		assertEquals("大包间牡丹厅", text(view, R.id.order_view_room));
		assertEquals("靠窗", text(view, R.id.order_view_remark));
		assertEquals(3, ((ViewGroup) view.findViewById(R.id.order_view_menu)).getChildCount());
		assertEquals("酸菜鱼", menuLine(view, R.id.order_view_menu, 2, R.id.list_menu_content_text));
		assertEquals("提交时间：2015-03-02 09:11:00", text(view, R.id.order_view_times));
		call(view, R.id.order_view_call, "13900001051", () -> view.getSure().performClick());
	}

	@Test
	public void otherShopOrdersTabsDetailAndCall() {
		MainActivity main = signIn(OTHER_PHONE);
		click(main, R.id.ui_item0);
		OtherOrderListActivity orders = next(main, OtherOrderListActivity.class);
		assertEquals("丽人订单", text(orders, R.id.navbar_title));
		PullToRefreshListView list = pull(orders, R.id.order_list);
		// All 8 orders fit in one load, so the statistics row, eight orders and the end row at
		// index 9 make 10 rows.
		rows(list, 10);
		assertEquals("共计 8 笔订单，消费总额 1164 元", rowText(list, 0, R.id.order_food_summary));
		assertEquals(END, rowText(list, 9, R.id.bottom_text));
		int[][] tabs = { { R.id.order_tab_btn2, 1 }, { R.id.order_tab_btn5, 3 }, { R.id.order_tab_btn3, 2 },
				{ R.id.order_tab_btn4, 2 } };
		String[] status = { "等待付款", "等待消费", "已完成", "退款中" };
		for (int i = 0; i < tabs.length; i++) {
			click(orders, tabs[i][0]);
			rows(list, tabs[i][1] + 2);
			assertEquals(status[i], rowText(list, 1, R.id.order_pay_status));
		}

		// This tab holds three orders; row 2 is O201503033002, whose detail is opened.
		click(orders, R.id.order_tab_btn5);
		rows(list, 5);
		assertTrue(row(list, 2).findViewById(R.id.order_detail).performClick());
		OrderOtherViewActivity view = next(orders, OrderOtherViewActivity.class);
		waitUntil("detail", () -> "O201503033002".equals(text(view, R.id.order_view_sn)));
		settle();
		assertEquals("等待消费", text(view, R.id.order_view_status));
		assertEquals("￥298", text(view, R.id.order_view_price));
		assertEquals("刘女士", text(view, R.id.order_view_contact));
		assertEquals(1, ((ViewGroup) view.findViewById(R.id.order_view_menu)).getChildCount());
		assertEquals("预购时间：2015-03-03 14:11:00", text(view, R.id.order_view_times));
		call(view, R.id.order_view_call, "13900001081", () -> view.getSure().performClick());
	}

	@Test
	public void takeoutRefusalsShowTheServersMessage() {
		// The second message now points at an order number the server lacks, so its detail screen
		// reports the order as missing.
		server.account(FOOD_PHONE).getAsJsonArray("messages").get(1).getAsJsonObject().addProperty("order_sn", "T0");
		MainActivity main = MainScreenTest.loaded(signIn(FOOD_PHONE));
		ViewGroup messages = main.findViewById(R.id.ui_replys);
		// an order changed meanwhile can't be confirmed
		assertTrue(messages.getChildAt(0).findViewById(R.id.ui_message).performClick());
		TakeOrderViewActivity view = next(main, TakeOrderViewActivity.class);
		waitUntil("detail", () -> "待确认".equals(text(view, R.id.activity_takeorder_view_name_text)));
		// The status changes on the server after the detail has loaded, so the confirm request is
		// refused and the screen keeps its pending status.
		server.account(FOOD_PHONE).getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("status", "7");
		click(view, R.id.activity_takeorder_view_refund_btn);
		waitUntil("refusal", () -> "订单状态已改变，无法操作".equals(toast()));
		assertEquals("待确认", text(view, R.id.activity_takeorder_view_name_text));
		// a missing order shows the message, and the dialog closes the page
		assertTrue(messages.getChildAt(1).findViewById(R.id.ui_message).performClick());
		TakeOrderViewActivity missing = next(main, TakeOrderViewActivity.class);
		waitUntil("dialog", () -> missing.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("订单不存在", text(missing, R.id.fl_dialog_message));
		// Confirming the missing-order dialog finishes the detail screen.
		missing.getSure().performClick();
		assertTrue(missing.isFinishing());
	}
}

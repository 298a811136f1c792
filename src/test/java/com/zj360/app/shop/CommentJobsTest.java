/*
 * Drives the shop's comment screens against the test server, once for a food shop and once for an
 * other shop. Each test signs in, opens the comment list from the main screen, and checks the
 * header counts, the star row and each filter tab. It then opens one comment's reply screen and
 * sends a reply. The list helpers read rows through ListScreenTestBase.column, so a check sees
 * only views laid out as visible. comment() then reads back what the server stored for the reply.
 */
package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.zj360.app.shop.reply.OtherReplyListActivity;
import com.zj360.app.shop.reply.ReplyListActivity;
import com.zj360.app.shop.reply.ReplyViewActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The comment lists: statistics, tabs and sub-types, and the shop's reply. */
public class CommentJobsTest extends ListScreenTestBase {
	static final int LIST = R.id.activity_reply_list1_listview;
	/**
	 * Star views from left to right; starsOn counts how many of these five show the lit drawable.
	 */
	static final int[] STARS = {R.id.activity_reply_list_star1, R.id.activity_reply_list_star2,
			R.id.activity_reply_list_star3, R.id.activity_reply_list_star4, R.id.activity_reply_list_star5};

	@Test
	public void aFoodShopReadsItsCommentsByTabAndSubTypeAndReplies() {
		MainActivity main = signIn(FOOD_PHONE);
		click(main, R.id.ui_shopset);
		ReplyListActivity list = next(main, ReplyListActivity.class);
		shows(list, "菜很好吃，服务热情", "环境不错，下次还来", "分量足，价格实惠", "外卖包装很好", "味道一般，上菜有点慢",
				"送餐太慢了，菜都凉了", "包间很安静");
		assertEquals("3", text(list, R.id.activity_reply_list_total_count_textview));
		assertEquals("7条评论", text(list, R.id.activity_reply_list_sum_textview));
		assertEquals("会员对您的评价一般，请努力提高服务哦，或者增加优惠活动！", text(list, R.id.activity_reply_list_hint_textview));
		assertEquals(3, starsOn(list));
		assertEquals(Arrays.asList("感谢您的光临！", "感谢您的光临！"), column(list, LIST, R.id.reply_text));

		click(list, R.id.activity_reply_list_tab_pic);
		shows(list, "菜很好吃，服务热情", "环境不错，下次还来", "分量足，价格实惠", "包间很安静");
		click(list, R.id.activity_reply_list_tab_bad);
		shows(list, "外卖包装很好", "送餐太慢了，菜都凉了");
		click(list, R.id.activity_reply_list_tab_other_btn);
		// The other tab is marked by the second indicator and lists all seven comments again in a
		// different order, which shows() rejects unless the order matches too.
		assertEquals(View.VISIBLE, list.findViewById(R.id.activity_reply_list_indicator_b).getVisibility());
		shows(list, "味道一般，上菜有点慢", "送餐太慢了，菜都凉了", "包间很安静", "菜很好吃，服务热情", "环境不错，下次还来",
				"分量足，价格实惠", "外卖包装很好");
		assertEquals("7条评论", text(list, R.id.activity_reply_list_sum_textview));

		ReplyViewActivity reply = openReply(list, "包间很安静");
		assertEquals("评论回复", text(reply, R.id.navbar_title));
		// A reply of spaces only is refused like an empty one: only the toast appears and the
		// screen stays open.
		type(reply, R.id.activity_reply_list_edit, "   ");
		click(reply, R.id.navbar_right);
		assertEquals("请填写回复内容！", toast());
		type(reply, R.id.activity_reply_list_edit, "欢迎再来");
		click(reply, R.id.navbar_right);
		// The reply screen finishing marks the server's acceptance; the toast and the stored reply
		// are checked only after it.
		waitUntil("reply sent", reply::isFinishing);
		assertEquals("评论回复成功", toast());
		// Comment "105" is the one opened above; comment() returns the reply field the server now
		// holds for it.
		assertEquals("欢迎再来", comment(FOOD_PHONE, "105"));
		// The list reloads on return: its one visible reply text is now the new reply, and six
		// rows still show a visible reply control.
		waitUntil("reply shown", () -> column(list, LIST, R.id.reply_text).equals(Arrays.asList("欢迎再来")));
		assertEquals(6, column(list, LIST, R.id.reply_content).size());
	}

	@Test
	public void anOtherShopReadsItsCommentsBySubTypeAndReplies() {
		MainActivity main = signIn(OTHER_PHONE);
		click(main, R.id.ui_shopset);
		OtherReplyListActivity list = next(main, OtherReplyListActivity.class);
		assertEquals("评论列表", text(list, R.id.navbar_title));
		shows(list, "手法专业", "环境很好", "等待时间太长");
		assertEquals("3条评论", text(list, R.id.activity_reply_list_sum_textview));
		assertEquals(4, starsOn(list));
		click(list, R.id.activity_reply_list_tab_bad);
		shows(list, "等待时间太长");
		click(list, R.id.activity_reply_list_tab_pic);
		shows(list, "手法专业", "环境很好");

		ReplyViewActivity reply = openReply(list, "环境很好");
		type(reply, R.id.activity_reply_list_edit, "谢谢支持");
		click(reply, R.id.navbar_right);
		waitUntil("reply sent", reply::isFinishing);
		assertEquals("谢谢支持", comment(OTHER_PHONE, "201"));
		waitUntil("reply shown", () -> column(list, LIST, R.id.reply_text).equals(Arrays.asList("谢谢支持")));
		// the reload keeps the sub-type the reply was opened from
		assertEquals(Arrays.asList("手法专业", "环境很好"), column(list, LIST, R.id.comment_content));
	}

	/**
	 * Finds the row whose comment text equals content, taps that row's reply control and returns
	 * the reply screen it started; a missing row or an unhandled tap fails the test.
	 */
	static ReplyViewActivity openReply(Activity list, String content) {
		tapInRow(list, LIST, R.id.comment_content, content, R.id.reply_content);
		return next(list, ReplyViewActivity.class);
	}

	/**
	 * Waits until the visible comment texts equal contents exactly and in order, so an extra,
	 * missing or reordered row keeps it waiting.
	 */
	static void shows(Activity list, String... contents) {
		List<String> want = Arrays.asList(contents);
		waitUntil("comments " + want, () -> column(list, LIST, R.id.comment_content).equals(want));
	}

	/**
	 * Counts the stars whose drawable was created from the lit resource; for example, three lit
	 * and two unlit give 3.
	 */
	static int starsOn(Activity list) {
		int on = 0;
		for (int id : STARS) {
			ImageView star = (ImageView) list.findViewById(id);
			// Robolectric's drawable shadow records the resource id a drawable was loaded from,
			// which tells a lit star from an unlit one.
			on += shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.c_star_on ? 1 : 0;
		}
		return on;
	}

	/**
	 * Returns the stored reply of the comment with this id in the phone's account, read under the
	 * server's lock; an unknown id fails with an AssertionError.
	 */
	String comment(String phone, String id) {
		synchronized (server) {
			for (JsonElement e : server.account(phone).getAsJsonArray("comments")) {
				if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
					return e.getAsJsonObject().get("reply").getAsString();
				}
			}
		}
		throw new AssertionError("no comment " + id);
	}
}

/*
 * Drives the product and dish list screens as a signed-in user and checks both the rows shown and
 * the records on the test server. Tapping a row's state view moves an item between the first tab,
 * where items show 下架, and the second tab, where they show 上架. The server then stores status 2
 * after an item goes off and 1 after it goes back on. Delete is offered only on the second tab.
 * shows waits for the list to match, and item reads the server's JSON while holding the server's
 * monitor, the same lock the refusal test takes when it edits products.
 */
package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zj360.app.shop.shop.SetMenuListActivity;
import com.zj360.app.shop.shop.SetShopListActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Products (other shops) and dishes (food shops): the on/off shelf tabs and the row actions. */
public class ShelfJobsTest extends ListScreenTestBase {
	/**
	 * The list view id shared by both screens, so shows and column work on products and dishes
	 * alike.
	 */
	static final int LIST = R.id.menu_list;

	@Test
	public void productsGoOffAndOnShelfAndAreDeleted() {
		MainActivity main = signIn(OTHER_PHONE);
		click(main, R.id.ui_item1);
		SetShopListActivity screen = next(main, SetShopListActivity.class);
		assertEquals("商品设置", text(screen, R.id.navbar_title));
		// Title, shelf-toggle and delete views of a product row; tapInRow finds the row by title
		// and taps one of the others.
		int t = R.id.shop_item_title, state = R.id.shop_item_state, del = R.id.shop_item_delete;
		shows(screen, t, "面部补水护理", "全身精油SPA", "美甲套餐");
		assertEquals(Arrays.asList("下架", "下架", "下架"), column(screen, LIST, state));
		// No delete texts on the first tab: deleting is only offered once an item is off the
		// shelf.
		assertEquals(Arrays.asList(), column(screen, LIST, del));

		tapInRow(screen, LIST, t, "美甲套餐", state);
		shows(screen, t, "面部补水护理", "全身精油SPA");
		assertEquals("商品下架成功", toast());
		// Product 52 is 美甲套餐, just taken off; the server marks that with status 2.
		assertEquals(2, item(OTHER_PHONE, "products", 52).get("status").getAsInt());

		click(screen, R.id.setmenuslist_tab2_bottom);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.setmenuslist_tab2).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.setmenuslist_tab1).getVisibility());
		// The second tab holds the item just taken off plus 头部按摩, which was already off.
		shows(screen, t, "美甲套餐", "头部按摩");
		assertEquals(Arrays.asList("上架", "上架"), column(screen, LIST, state));
		assertEquals(Arrays.asList("删除", "删除"), column(screen, LIST, del));
		tapInRow(screen, LIST, t, "头部按摩", state);
		shows(screen, t, "美甲套餐");
		assertEquals("商品上架成功", toast());
		assertEquals(1, item(OTHER_PHONE, "products", 53).get("status").getAsInt());
		tapInRow(screen, LIST, t, "美甲套餐", del);
		// Deleting the last row leaves the second tab empty, and the record itself is gone from
		// the server.
		shows(screen, t);
		assertEquals("商品删除成功", toast());
		assertNull(item(OTHER_PHONE, "products", 52));

		click(screen, R.id.setmenuslist_tab1_bottom);
		// 头部按摩 is back on the first tab after being put on shelf, and 美甲套餐 is absent because it
		// was deleted.
		shows(screen, t, "面部补水护理", "全身精油SPA", "头部按摩");
		// an empty reply empties the list
		reply("get_all_product", JsonNull.INSTANCE);
		// The tab switch makes the screen load its list again, which is what lets the JsonNull
		// reply reach it.
		click(screen, R.id.setmenuslist_tab2_bottom);
		shows(screen, t);
	}

	@Test
	public void dishesGoOffAndOnShelfAndAreDeleted() {
		MainActivity main = signIn(FOOD_PHONE);
		click(main, R.id.ui_item1);
		SetMenuListActivity screen = next(main, SetMenuListActivity.class);
		assertEquals("菜品设置", text(screen, R.id.navbar_title));
		int t = R.id.dish_name, state = R.id.dish_off, del = R.id.dish_del;
		shows(screen, t, "宫保鸡丁", "鱼香肉丝", "麻婆豆腐", "酸菜鱼", "米饭", "番茄蛋汤");
		// Only the first row's price is checked; it is shown with two decimals after the 价格：
		// prefix.
		assertEquals("价格：28.00", column(screen, LIST, R.id.dish_money).get(0));
		assertEquals(Arrays.asList(), column(screen, LIST, del));

		tapInRow(screen, LIST, t, "米饭", state);
		shows(screen, t, "宫保鸡丁", "鱼香肉丝", "麻婆豆腐", "酸菜鱼", "番茄蛋汤");
		assertEquals("菜品下架成功", toast());
		assertEquals(2, item(FOOD_PHONE, "menus", 5).get("status").getAsInt());

		click(screen, R.id.setmenuslist_tab2_bottom);
		shows(screen, t, "米饭", "水煮牛肉", "凉拌黄瓜");
		assertEquals(Arrays.asList("上架", "上架", "上架"), column(screen, LIST, state));
		tapInRow(screen, LIST, t, "水煮牛肉", state);
		shows(screen, t, "米饭", "凉拌黄瓜");
		assertEquals("菜品上架成功", toast());
		assertEquals(1, item(FOOD_PHONE, "menus", 7).get("status").getAsInt());
		tapInRow(screen, LIST, t, "凉拌黄瓜", del);
		shows(screen, t, "米饭");
		assertEquals("菜品删除成功", toast());
		// Menu 8 is 凉拌黄瓜; deleting it removes the record rather than changing its status.
		assertNull(item(FOOD_PHONE, "menus", 8));
		// an empty reply empties the list
		reply("get_all_food", JsonNull.INSTANCE);
		click(screen, R.id.setmenuslist_tab1_bottom);
		shows(screen, t);
	}

	@Test
	public void anActionTheServerRefusesShowsItsMessageAndKeepsTheList() {
		MainActivity main = signIn(OTHER_PHONE);
		click(main, R.id.ui_item1);
		SetShopListActivity screen = next(main, SetShopListActivity.class);
		shows(screen, R.id.shop_item_title, "面部补水护理", "全身精油SPA", "美甲套餐");
		JsonArray products = server.account(OTHER_PHONE).getAsJsonArray("products");
		synchronized (server) {
			products.remove(item(OTHER_PHONE, "products", 51));
		}
		tapInRow(screen, LIST, R.id.shop_item_title, "全身精油SPA", R.id.shop_item_state);
		waitUntil("refusal", () -> "商品不存在".equals(toast()));
		// settle lets any late reply land, and the column is then compared directly, so a list
		// that changed afterwards would still fail.
		settle();
		assertEquals(Arrays.asList("面部补水护理", "全身精油SPA", "美甲套餐"), column(screen, LIST, R.id.shop_item_title));
	}

	/** Waits until the list's rows show exactly these texts in the view textId. */
	static void shows(Activity screen, int textId, String... texts) {
		List<String> want = Arrays.asList(texts);
		// The label carries the wanted rows, so a timeout reports what was expected.
		waitUntil("rows " + want, () -> column(screen, LIST, textId).equals(want));
	}

	/**
	 * Linear scan of the account's array by its "id" field; it returns null when nothing matches,
	 * which the delete checks rely on, and it holds the server's monitor while reading.
	 */
	JsonObject item(String phone, String key, int id) {
		synchronized (server) {
			for (JsonElement e : server.account(phone).getAsJsonArray(key)) {
				if (e.getAsJsonObject().get("id").getAsInt() == id) {
					return e.getAsJsonObject();
				}
			}
		}
		return null;
	}
}

// Stand-in for the outside shop server the app talks to (not part of the app): answers api.Api's calls from a JSON data file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Shop server on 127.0.0.1. Every request is a form (POST body or query) naming its call by the
 * last path segment; the reply is {"status":1,"data":...,"msg":""} or {"status":0,"msg":"..."}.
 * The state is the data file's JSON, changed in memory by the calls. SMS codes are printed to
 * System.out in place of a real SMS gateway.
 *
 * Run: java -cp gson.jar:classes stubserver.ShopServer PORT DATA_FILE
 */
public class ShopServer {

	/** The whole state: accounts (with their shop, orders, products, ...) and the shared lists. */
	public final JsonObject state;
	/** Data that tests put in place of a call's own answer, by call, to stand for a faulty server. */
	public final Map<String, JsonElement> replies = new HashMap<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Random random = new Random();
	private HttpServer http;

	public ShopServer(File dataFile) throws IOException {
		state = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
				.getAsJsonObject();
	}

	public static void main(String[] args) throws IOException {
		ShopServer server = new ShopServer(new File(args[1]));
		System.out.println("Shop server listening on http://127.0.0.1:" + server.start(Integer.parseInt(args[0])) + "/");
	}

	/** Listens on 127.0.0.1 at port (0: any free one) and returns the port. */
	public int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The last SMS code sent to phone, or null. */
	public synchronized String lastCode(String phone) {
		return smsCodes.get(phone);
	}

	/** The account with that phone, or null. */
	public synchronized JsonObject account(String phone) {
		return find(state.getAsJsonArray("accounts"), "phone", phone);
	}

	/** A refused call; its message goes to the app. */
	static class Fail extends RuntimeException {
		Fail(String message) {
			super(message);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		JsonObject reply = new JsonObject();
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> p = params(exchange);
			JsonElement data;
			String call = path.substring(path.lastIndexOf('/') + 1);
			synchronized (this) {
				data = replies.containsKey(call) ? replies.get(call) : answer(call, p, exchange.getRequestHeaders().getFirst("Host"));
			}
			reply.addProperty("status", 1);
			reply.add("data", data);
			reply.addProperty("msg", "");
		} catch (Fail f) {
			reply.addProperty("status", 0);
			reply.addProperty("msg", f.getMessage());
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply.addProperty("status", 0);
			reply.addProperty("msg", "服务器错误");
		}
		byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		in.transferTo(body);
		String query = exchange.getRequestURI().getRawQuery();
		String form = (query == null ? "" : query) + "&" + body.toString(StandardCharsets.UTF_8);
		Map<String, String> p = new HashMap<>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return p;
	}

	private JsonElement answer(String call, Map<String, String> p, String host) {
		JsonArray accounts = state.getAsJsonArray("accounts");
		String phone = p.getOrDefault("phone", "");
		// calls without sign-in
		switch (call) {
		case "check_version": {
			JsonObject version = state.getAsJsonObject("version").deepCopy();
			String url = version.get("downloadUrl").getAsString();
			if (!url.contains("://")) {
				version.addProperty("downloadUrl", "http://" + host + "/" + url);
			}
			return version;
		}
		case "get_province":
			return state.get("provinces");
		case "get_city":
			return select(state.getAsJsonArray("cities"), "province_id", p.get("province_id"));
		case "get_area":
			return select(state.getAsJsonArray("areas"), "city_id", p.get("city_id"));
		case "get_banks":
			return state.get("banks");
		case "get_food_category":
			return state.get("food_categories");
		case "send_code": {
			if (!phone.matches("1\\d{10}")) {
				throw new Fail("请输入正确的手机号");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(phone, code);
			System.out.println("SMS to " + phone + ": 您的验证码是" + code);
			return object("message", "验证码已发送，请注意查收");
		}
		case "signup": {
			if (find(accounts, "phone", phone) != null) {
				throw new Fail("该手机号已存在");
			}
			String invite = p.getOrDefault("invite", "");
			if (!invite.isEmpty() && find(accounts, "phone", invite) == null) {
				throw new Fail("邀请人手机号无效");
			}
			checkCode(phone, p.get("code"));
			JsonObject account = object("phone", phone);
			int id = 0;
			for (JsonElement a : accounts) {
				id = Math.max(id, a.getAsJsonObject().get("id").getAsInt());
			}
			account.addProperty("id", id + 1);
			account.addProperty("password", p.get("password"));
			account.addProperty("name", phone);
			account.addProperty("invite", invite);
			accounts.add(account);
			return object("phone", phone);
		}
		case "reset_pwd": {
			JsonObject account = find(accounts, "phone", phone);
			if (account == null) {
				throw new Fail("该手机号尚未注册");
			}
			checkCode(phone, p.get("code"));
			account.addProperty("password", p.get("password"));
			return new JsonObject();
		}
		case "get_invite_info": {
			JsonObject account = find(accounts, "phone", phone);
			if (account == null) {
				throw new Fail("邀请人不存在");
			}
			JsonObject invite = object("id", account.get("id").getAsString());
			invite.add("nickname", account.get("name"));
			return invite;
		}
		case "signin": {
			JsonObject account = find(accounts, "phone", phone);
			if (account == null || !account.get("password").getAsString().equals(p.get("password"))) {
				throw new Fail("手机号或密码错误");
			}
			account.addProperty("token", UUID.randomUUID().toString());
			return userInfo(account);
		}
		case "apply_shop":
			// from the sign-in screen, before any sign-in: kept in the top-level list
			if (!p.containsKey("token")) {
				list(state, "applications").add(application(p));
				return new JsonObject();
			}
			break;
		}

		JsonObject account = p.containsKey("token") ? find(accounts, "token", p.get("token")) : null;
		if (account == null) {
			throw new Fail("用户状态失效请重新登录");
		}
		switch (call) {
		case "change_pwd":
			if (!account.get("password").getAsString().equals(p.get("old_password"))) {
				throw new Fail("原密码错误");
			}
			if (p.getOrDefault("password", "").isEmpty()) {
				throw new Fail("请输入新密码");
			}
			account.addProperty("password", p.get("password"));
			return new JsonObject();
		case "bind_push":
			if ("1".equals(p.get("bind"))) {
				JsonObject push = object("user_id", p.get("user_id"));
				push.addProperty("channel_id", p.get("channel_id"));
				account.add("push", push);
			} else {
				account.remove("push");
			}
			return new JsonObject();
		case "unbind_push":
			account.remove("push");
			return new JsonObject();
		case "apply_shop": {
			if (account.has("shop")) {
				throw new Fail("您已开通店铺，无需申请");
			}
			if (account.has("application")) {
				throw new Fail("您的开店申请正在审核中");
			}
			account.add("application", application(p));
			return new JsonObject();
		}
		}

		if (!account.has("shop")) {
			throw new Fail(account.has("application") ? "您的开店申请正在审核中" : "您还没有店铺，请先申请开店");
		}
		JsonObject shop = account.getAsJsonObject("shop");
		int type = integer(p.get("type"));
		switch (call) {
		case "get_info":
			return userInfo(account);
		case "update_info":
			shop.addProperty("address", p.get("address"));
			shop.addProperty("busInfo", p.get("address"));
			shop.addProperty("phone", p.get("contact"));
			shop.addProperty("mobile", p.get("email"));
			return userInfo(account);
		case "get_message": {
			JsonArray items = new JsonArray();
			// status 0: every message (全部消息); any other status (1: unread) filters by it
			int status = integer(p.get("status"));
			for (JsonElement m : list(account, "messages")) {
				if (status == 0 || m.getAsJsonObject().get("status").getAsInt() == status) {
					items.add(m);
				}
			}
			return page(items, p);
		}
		case "get_num": {
			int waiting = 0, confirm = 0, unreplied = 0;
			for (JsonElement o : list(account, "orders")) {
				JsonObject order = o.getAsJsonObject();
				if (order.get("kind").getAsString().equals("takeout")) {
					confirm += takeoutGroup(order) == 1 ? 1 : 0;
				} else {
					waiting += order.get("status").getAsString().equals("1") ? 1 : 0;
				}
			}
			for (JsonElement c : list(account, "comments")) {
				unreplied += string(c.getAsJsonObject(), "reply").isEmpty() ? 1 : 0;
			}
			JsonArray nums = new JsonArray();
			int[] counts = {waiting, confirm, unreplied};
			for (int i = 0; i < 3; i++) {
				JsonObject num = object("num", counts[i] + "");
				num.addProperty("type", i + 1);
				nums.add(num);
			}
			return nums;
		}
		case "get_order_takeout":
		case "get_order_reserve":
		case "get_order_list": {
			String kind = call.equals("get_order_takeout") ? "takeout" : call.equals("get_order_reserve") ? "reserve" : "other";
			JsonArray items = new JsonArray();
			double total = 0, products = 0;
			for (JsonElement o : list(account, "orders")) {
				JsonObject order = o.getAsJsonObject();
				if (order.get("kind").getAsString().equals(kind)
						&& (type == 0 || type == (kind.equals("takeout") ? takeoutGroup(order)
								: kind.equals("reserve") ? reserveGroup(order) : otherGroup(order)))) {
					items.add(order);
					total += order.get("price").getAsDouble();
					for (JsonElement line : order.getAsJsonArray("menu")) {
						products += line.getAsJsonObject().get("num").getAsDouble() * line.getAsJsonObject().get("price").getAsDouble();
					}
				}
			}
			JsonObject statistics = object("sum", items.size() + "");
			statistics.addProperty("totalPrice", String.format("%.2f", total));
			if (kind.equals("takeout")) {
				statistics.addProperty("productPrice", String.format("%.2f", products));
			}
			JsonObject reply = page(items, p);
			reply.add("statistics", statistics);
			return reply;
		}
		case "takeout_order_info":
			return order(account, "takeout", p.get("order_sn"));
		case "get_order_info":
			return order(account, "reserve", p.get("order_sn"));
		case "order_info":
			return order(account, "other", p.get("order_sn"));
		case "takeout_order_action": {
			JsonObject order = order(account, "takeout", p.get("order_sn"));
			if (takeoutGroup(order) != 1) {
				throw new Fail("订单状态已改变，无法操作");
			}
			boolean confirm = "1".equals(p.get("action"));
			order.addProperty("status", confirm ? "7" : "-2");
			order.getAsJsonArray("time_list").add(timeEntry(order, confirm ? "2" : "5"));
			return order;
		}
		case "get_all_product":
		case "get_all_food": {
			JsonArray items = new JsonArray();
			for (JsonElement item : list(account, call.equals("get_all_food") ? "menus" : "products")) {
				if (item.getAsJsonObject().get("status").getAsInt() == type) {
					items.add(item);
				}
			}
			return page(items, p);
		}
		case "update_product_setting":
		case "update_food_setting": {
			boolean food = call.equals("update_food_setting");
			JsonArray items = list(account, food ? "menus" : "products");
			JsonObject item = find(items, "id", p.get("id"));
			int action = integer(p.get("action"));
			if (item == null) {
				throw new Fail(food ? "菜品不存在" : "商品不存在");
			}
			if (action == 3) {
				items.remove(item);
			} else if (action == 1 || action == 2) {
				item.addProperty("status", action);
			} else {
				throw new Fail("未知操作");
			}
			return new JsonObject();
		}
		case "get_code_list": {
			JsonArray items = new JsonArray();
			for (JsonElement c : list(account, "codes")) {
				JsonObject code = c.getAsJsonObject();
				if (code.get("type").getAsInt() == type) {
					JsonObject item = object("consume_code", code.get("consume_code").getAsString());
					item.add("order_sn", code.get("order_sn"));
					String used = string(code, "used_at");
					item.addProperty("created_at", used.isEmpty() ? "0000-00-00 00:00:00" : used);
					JsonArray menu = new JsonArray();
					JsonObject order = find(list(account, "orders"), "order_sn", code.get("order_sn").getAsString());
					for (JsonElement line : order == null ? new JsonArray() : order.getAsJsonArray("menu")) {
						menu.add(line.getAsJsonObject().get("name"));
					}
					item.add("menu", menu);
					items.add(item);
				}
			}
			return page(items, p);
		}
		case "validate_code": {
			JsonObject code = find(list(account, "codes"), "consume_code", p.get("code"));
			if (code == null || (code.get("type").getAsInt() / 100 == 3) != "1".equals(p.get("mode"))) {
				throw new Fail("消费码不存在");
			}
			if (!string(code, "used_at").isEmpty()) {
				throw new Fail("该消费码已使用");
			}
			code.addProperty("used_at", now());
			JsonObject order = find(list(account, "orders"), "order_sn", code.get("order_sn").getAsString());
			if (order != null) {
				order.addProperty("status", order.get("kind").getAsString().equals("takeout") ? "8" : "2");
				order.getAsJsonArray("time_list").add(timeEntry(order, "消费码已验证"));
			}
			JsonObject reply = object("order_sn", code.get("order_sn").getAsString());
			reply.add("type", code.get("type"));
			return reply;
		}
		case "get_reply_list": {
			JsonArray all = new JsonArray(), items = new JsonArray();
			int filter = integer(p.get("filter"));
			double[] sums = new double[4];
			for (JsonElement c : list(account, "comments")) {
				JsonObject comment = c.getAsJsonObject();
				if (comment.get("type").getAsInt() == type) {
					all.add(comment);
					int rating = comment.get("total_evaluation").getAsInt();
					String[] keys = {"total_evaluation", "taste", "environment", "services"};
					for (int i = 0; i < 4; i++) {
						sums[i] += comment.get(keys[i]).getAsDouble();
					}
					if (filter == 1 || (filter == 2 && rating >= 4) || (filter == 3 && rating <= 2)) {
						items.add(comment);
					}
				}
			}
			int n = Math.max(all.size(), 1);
			JsonObject statistics = object("sum", all.size() + "");
			statistics.addProperty("total_evaluation", Math.round(sums[0] / n) + "");
			statistics.addProperty("taste", String.format("%.1f", sums[1] / n));
			statistics.addProperty("environment", String.format("%.1f", sums[2] / n));
			statistics.addProperty("services", String.format("%.1f", sums[3] / n));
			JsonObject reply = page(items, p);
			reply.add("statistics", statistics);
			return reply;
		}
		case "shop_reply": {
			JsonObject comment = find(list(account, "comments"), "id", p.get("id"));
			if (comment == null) {
				throw new Fail("评论不存在");
			}
			if (!string(comment, "reply").isEmpty()) {
				throw new Fail("该评论已回复");
			}
			if (p.getOrDefault("reply", "").isEmpty()) {
				throw new Fail("请填写回复内容");
			}
			comment.addProperty("reply", p.get("reply"));
			return comment;
		}
		case "get_reserve_notice":
			return object("notice", string(shop, "reserve_notice"));
		case "update_reserve_notice":
			shop.addProperty("reserve_notice", p.get("notice"));
			return new JsonObject();
		case "update_shop_notice":
			shop.addProperty("notice", p.get("notice"));
			return new JsonObject();
		case "get_setting":
			return shop.get("setting");
		case "update_setting": {
			JsonElement setting = JsonParser.parseString(p.getOrDefault("setting", ""));
			if (!setting.isJsonObject()) {
				throw new Fail("设置内容有误");
			}
			shop.add("setting", setting);
			return setting;
		}
		}
		throw new Fail("未知请求：" + call);
	}

	/** Sign-in and info reply: the shop's fields (UserInfo names) plus the account's. */
	private static JsonObject userInfo(JsonObject account) {
		JsonObject info = new JsonObject();
		if (account.has("shop")) {
			info = account.getAsJsonObject("shop").deepCopy();
			info.remove("setting");
			info.remove("reserve_notice");
			info.addProperty("shopId", info.get("id").getAsString());
			info.addProperty("shop_id", info.get("id").getAsString());
		} else {
			info.addProperty("name", string(account, "name"));
			info.addProperty("status", account.has("application") ? "0" : "");
		}
		info.addProperty("id", account.get("id").getAsString());
		info.addProperty("token", string(account, "token"));
		info.addProperty("category_fid", string(account, "category_fid"));
		return info;
	}

	/** The application form's fields, refused when incomplete. */
	private JsonObject application(Map<String, String> p) {
		if (p.getOrDefault("name", "").isEmpty() || find(state.getAsJsonArray("cities"), "id", p.get("city")) == null) {
			throw new Fail("申请信息不完整");
		}
		JsonObject application = new JsonObject();
		for (String key : new String[] {"type", "name", "category", "province", "city", "area", "address",
				"lat", "lng", "bank", "bank_user", "bank_account"}) {
			application.addProperty(key, p.getOrDefault(key, ""));
		}
		application.addProperty("created_at", now());
		return application;
	}

	private void checkCode(String phone, String code) {
		if (code == null || !code.equals(smsCodes.get(phone))) {
			throw new Fail("验证码错误");
		}
		smsCodes.remove(phone);
	}

	/** Takeout tabs: 1 to confirm, 2 delivering, 3 done, 4 cancelled. */
	private static int takeoutGroup(JsonObject order) {
		switch (order.get("status").getAsString()) {
		case "0":
			return order.get("type").getAsString().equals("在线支付") ? 0 : 1;
		case "1":
			return 1;
		case "7":
			return 2;
		case "8":
		case "9":
			return 3;
		default:
			return 4;
		}
	}

	/** Other order tabs: 1 to pay, 2 to consume (the main screen's pending row opens it), 3 consumed, 4 refund or closed. */
	private static int otherGroup(JsonObject order) {
		int group = reserveGroup(order);
		return group == 3 ? 1 : group == 4 ? 4 : group + 1;
	}

	/** Reservation order tabs: 1 to consume, 2 consumed, 3 to pay, 4 refund or closed. */
	private static int reserveGroup(JsonObject order) {
		switch (order.get("status").getAsString()) {
		case "1":
			return 1;
		case "2":
		case "6":
			return 2;
		case "0":
			return 3;
		default:
			return 4;
		}
	}

	private static JsonObject order(JsonObject account, String kind, String orderSn) {
		JsonObject order = find(list(account, "orders"), "order_sn", orderSn);
		if (order == null || !order.get("kind").getAsString().equals(kind)) {
			throw new Fail("订单不存在");
		}
		return order;
	}

	private static JsonObject timeEntry(JsonObject order, String what) {
		JsonObject entry = object("time", now());
		entry.addProperty("type", what);
		entry.add("order_sn", order.get("order_sn"));
		return entry;
	}

	/** {"items": [the requested page of items]} */
	private static JsonObject page(JsonArray items, Map<String, String> p) {
		int perpage = Math.max(integer(p.get("perpage")), 1);
		int from = (Math.max(integer(p.get("page")), 1) - 1) * perpage;
		JsonArray page = new JsonArray();
		for (int i = from; i < Math.min(from + perpage, items.size()); i++) {
			page.add(items.get(i));
		}
		JsonObject reply = new JsonObject();
		reply.add("items", page);
		return reply;
	}

	/** The account's array under key, created empty when missing. */
	private static JsonArray list(JsonObject account, String key) {
		if (!account.has(key)) {
			account.add(key, new JsonArray());
		}
		return account.getAsJsonArray(key);
	}

	private static JsonObject find(JsonArray items, String key, String value) {
		for (JsonElement e : items) {
			JsonElement v = e.getAsJsonObject().get(key);
			if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonArray select(JsonArray items, String key, String value) {
		JsonArray selected = new JsonArray();
		for (JsonElement e : items) {
			if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
				selected.add(e);
			}
		}
		return selected;
	}

	private static JsonObject object(String key, String value) {
		JsonObject o = new JsonObject();
		o.addProperty(key, value);
		return o;
	}

	private static String string(JsonObject o, String key) {
		JsonElement v = o.get(key);
		return v == null || v.isJsonNull() ? "" : v.getAsString();
	}

	private static int integer(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}

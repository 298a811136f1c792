/*
 * Server client for the shop app. Each public method maps its arguments to name/value pairs and
 * calls post, or calls list for the type/page/perpage shape. post builds the address and the form
 * body on the caller's thread, then starts one new thread per call to run request. request
 * performs the HTTP exchange, reads the reply envelope and passes the outcome to deliver, which
 * hops to the main looper. The instance holds only final fields, so calls do not share mutable
 * state, and their replies can arrive in any order.
 */
package com.zj360.app.shop.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.MainApplication;
import com.zj360.app.shop.type.Setting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the shop server. Each call posts one form request (with the sign-in token when there
 * is one) off the main thread to the server address plus the call's path. The reply is
 * {"status":1,"data":...,"msg":"..."}: on status 1 the data, as JSON text, goes to onSuccess,
 * otherwise msg goes to onFailure; both run on the main thread. A null CallBack is allowed.
 */
public class Api {

	/** Server address used while the preference local.url is not set. */
	public static final String DEFAULT_URL = "http://127.0.0.1:8080/";

	/**
	 * May be null; in that case the request is still sent, but deliver drops its result.
	 */
	private final CallBack callBack;
	private final MainApplication mApp;
	/**
	 * Bound to the main looper, so the callbacks run on the UI thread even though request runs on
	 * a worker thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public Api(CallBack callBack, MainApplication app) {
		this.callBack = callBack;
		this.mApp = app;
	}

	/**
	 * Gives a client with no callback that uses the global app instance; results are discarded.
	 */
	public Api() {
		this(null, MainApplication.getInstance());
	}

	// ---- account ----

	public void signin(String phone, String password) {
		post("signin", "phone", phone, "password", password);
	}

	public void signup(String phone, String code, String password, String invitePhone) {
		post("signup", "phone", phone, "code", code, "password", password, "invite", invitePhone);
	}

	/** Sends an SMS code to the phone, checked later by signup and reset_pwd. */
	public void send_code(String phone) {
		post("send_code", "phone", phone);
	}

	public void reset_pwd(String phone, String code, String password) {
		post("reset_pwd", "phone", phone, "code", code, "password", password);
	}

	public void change_pwd(String oldPassword, String newPassword) {
		post("change_pwd", "old_password", oldPassword, "password", newPassword);
	}

	/** The inviter's InviteType. */
	public void get_invite_Info(String phone) {
		post("get_invite_info", "phone", phone);
	}

	/** The signed-in shop's UserInfo. */
	public void get_Info() {
		post("get_info");
	}

	public void update_info(String address, String contact, String email) {
		post("update_info", "address", address, "contact", contact, "email", email);
	}

	/** Push ids of this device: bind 1 records them, 0 drops them. */
	public void bind_push(String userId, String channelId, int bind) {
		// The int goes over the wire as decimal text, for example "1" or "0".
		post("bind_push", "user_id", userId, "channel_id", channelId, "bind", bind + "");
	}

	public void unbind_push(String token) {
		post("unbind_push", "token", token);
	}

	public void check_version() {
		post("check_version");
	}

	// ---- messages ----

	public void getMessage(int type, int page, int perpage, int status) {
		post("get_message", "type", type + "", "page", page + "", "perpage", perpage + "", "status", status + "");
	}

	/** Badge counts: a list of MsgType with type and num. */
	public void getNum() {
		post("get_num");
	}

	// ---- orders ----

	public void getOrderTakeout(int type, int page, int perpage) {
		list("get_order_takeout", type, page, perpage);
	}

	public void takeoutOrderInfo(String orderSn) {
		post("takeout_order_info", "order_sn", orderSn);
	}

	/** action 1 confirms the takeout order, 0 rejects it. */
	public void takeoutOrderAction(String orderSn, int action) {
		post("takeout_order_action", "order_sn", orderSn, "action", action + "");
	}

	public void getOrderReserve(int type, int page, int perpage) {
		list("get_order_reserve", type, page, perpage);
	}

	public void getOrderInfo(String orderSn) {
		post("get_order_info", "order_sn", orderSn);
	}

	public void getOrderList(int type, int page, int perpage) {
		list("get_order_list", type, page, perpage);
	}

	public void orderInfo(String orderSn) {
		post("order_info", "order_sn", orderSn);
	}

	// ---- products and dishes ----

	public void getAllProduct(int type, int page, int perpage) {
		list("get_all_product", type, page, perpage);
	}

	/** action 1 puts the product on shelf, 2 takes it off, 3 deletes it. */
	public void updateProductSetting(int id, int action) {
		post("update_product_setting", "id", id + "", "action", action + "");
	}

	public void getAllFood(int type, int page, int perpage) {
		list("get_all_food", type, page, perpage);
	}

	/** action 1 puts the dish on shelf, 2 takes it off, 3 deletes it. */
	public void updateFoodSetting(int id, int action) {
		post("update_food_setting", "id", id + "", "action", action + "");
	}

	// ---- consume codes ----

	public void getCodeList(int type, int page, int perpage) {
		list("get_code_list", type, page, perpage);
	}

	public void validateCode(String code, int mode) {
		post("validate_code", "code", code, "mode", mode + "");
	}

	// ---- comments ----

	public void getReplyReserve(int type, int filter, int page, int perpage) {
		post("get_reply_list", "type", type + "", "filter", filter + "", "page", page + "", "perpage", perpage + "");
	}

	public void shopReply(String id, String reply) {
		post("shop_reply", "id", id, "reply", reply);
	}

	// ---- shop ----

	public void getReserveNotice() {
		post("get_reserve_notice");
	}

	public void updateReserveSetting(String notice) {
		post("update_reserve_notice", "notice", notice);
	}

	public void updateShopNotice(String notice) {
		post("update_shop_notice", "notice", notice);
	}

	public void getSetting() {
		post("get_setting");
	}

	public void updateSetting(Setting setting) {
		// The whole Setting is serialized to JSON and sent as the single form field "setting".
		post("update_setting", "setting", new Gson().toJson(setting));
	}

	public void getBanks() {
		post("get_banks");
	}

	public void getFoodCategory() {
		post("get_food_category");
	}

	public void get_province() {
		post("get_province");
	}

	public void get_city(int provinceId) {
		post("get_city", "province_id", provinceId + "");
	}

	public void get_area(int cityId) {
		post("get_area", "city_id", cityId + "");
	}

	public void apply_shop(int type, String name, int category, int province, int city, int area,
			String address, String lat, String lng, String bank, String bankUser, String bankAccount) {
		// Sends twelve fields; a null string argument is sent as an empty value by append.
		post("apply_shop", "type", type + "", "name", name, "category", category + "",
				"province", province + "", "city", city + "", "area", area + "", "address", address,
				"lat", lat, "lng", lng, "bank", bank, "bank_user", bankUser, "bank_account", bankAccount);
	}

	// ---- transport ----

	private void list(String path, int type, int page, int perpage) {
		// Shared shape for the paged list calls; the ints are sent as decimal text.
		post(path, "type", type + "", "page", page + "", "perpage", perpage + "");
	}

	/** Posts name/value pairs to path on a new thread; the token is added unless given. */
	private void post(final String path, String... params) {
		// Without an app, or when its URL is empty, DEFAULT_URL is used; without an app, no token
		// is added either.
		String url = mApp != null ? mApp.getUrl() : null;
		if (TextUtils.isEmpty(url)) {
			url = DEFAULT_URL;
		}
		final String address = url.endsWith("/") ? url + path : url + "/" + path;
		final StringBuilder body = new StringBuilder();
		boolean hasToken = false;
		try {
			// params must be name/value pairs; an odd count makes params[i + 1] throw on the
			// caller's thread.
			for (int i = 0; i < params.length; i += 2) {
				// When a caller passes "token" itself, as unbind_push does, the stored token is
				// not appended, so the body holds a single token field.
				hasToken |= params[i].equals("token");
				append(body, params[i], params[i + 1]);
			}
			String token = mApp != null ? mApp.getToken() : null;
			if (!hasToken && token != null) {
				append(body, "token", token);
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is always available on the platform, so this checked exception is rethrown as
			// unchecked.
			throw new IllegalStateException(e);
		}
		// The body is complete before the thread starts, and the thread only reads it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				request(address, body.toString());
			}
		}, "Api " + path).start();
	}

	private static void append(StringBuilder body, String name, String value)
			throws java.io.UnsupportedEncodingException {
		if (body.length() > 0) {
			body.append('&');
		}
		// A null value is sent as empty. URLEncoder turns "a b" into "a+b" and "&" into "%26".
		body.append(name).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
	}

	private void request(String address, String body) {
		String text;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
			// Connect timeout is 10 s and read timeout is 20 s; hitting either ends up in the
			// network-failure message.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// HttpURLConnection throws here for an HTTP error status such as 404 or 500, so those
			// replies also end up in the network-failure message.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) > 0; ) {
				buffer.write(chunk, 0, n);
			}
			in.close();
			conn.disconnect();
			text = buffer.toString("UTF-8");
		} catch (Exception e) {
			deliver(false, "网络连接失败，请稍后重试");
			return;
		}
		try {
			// A reply that is not a JSON object, or that has a missing or non-numeric status,
			// throws a RuntimeException and is reported as a data error.
			JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
			if (reply.get("status").getAsInt() == 1) {
				JsonElement data = reply.get("data");
				// toString yields JSON text: an object stays an object, a string "ok" becomes
				// "\"ok\"", and an explicit JSON null becomes "null". An absent data field gives
				// "".
				deliver(true, data == null ? "" : data.toString());
			} else {
				// A missing msg throws a NullPointerException, which the catch below reports as a
				// data error.
				deliver(false, reply.get("msg").getAsString());
			}
		} catch (RuntimeException e) {
			deliver(false, "服务器返回数据有误");
		}
	}

	private void deliver(final boolean success, final String text) {
		if (callBack == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (success) {
					callBack.onSuccess(text);
				} else {
					callBack.onFailure(text);
				}
			}
		});
	}
}

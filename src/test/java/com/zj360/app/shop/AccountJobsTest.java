/*
 * Drives the account screens end to end against the ShopServer that AppTestBase starts. Each test
 * starts at the launcher, moves between screens with next, and types and clicks as a user would.
 * It then checks toasts, screen state, the saved token and preferences, and the account records
 * the server keeps. Server answers arrive on other threads, so every step that needs one goes
 * through waitUntil, while refusals made on the device are read from the toast at once.
 */
package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.baidu.android.pushservice.PushConstants;
import com.google.gson.JsonObject;
import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.shop.ShopSettingAcivity;
import com.zj360.app.shop.user.PwdChangeAcivity;
import com.zj360.app.shop.user.PwdForgetAcivity;
import com.zj360.app.shop.user.SettingActivity;
import com.zj360.app.shop.user.SignUpPactActivity;
import com.zj360.app.shop.user.SigninAcivity;
import com.zj360.app.shop.user.SignupAcivity;
import com.zj360.app.shop.user.UpdateInfoActivity;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, sign-up, agreement, passwords, merchant info, sign-out and push binding. */
public class AccountJobsTest extends AppTestBase {

	private SignupAcivity signupScreen() {
		SigninAcivity signin = signinScreen();
		click(signin, R.id.shop_sign_in_bt_register);
		return next(signin, SignupAcivity.class);
	}

	/** Fills and submits the sign-in form, and waits for the server's answer. */
	private static void submit(SigninAcivity signin, String phone, String password) {
		// The count taken before submitting lets the wait tell a new refusal toast from one
		// already shown, since the same text can repeat.
		int before = ShadowToast.shownToastCount();
		type(signin, R.id.shop_pwd_forget_et_phone, phone);
		type(signin, R.id.shop_pwd_forget_et_newpw, password);
		click(signin, R.id.fl_sure);
		// Success finishes sign-in and failure only adds a toast, so either one ends the wait.
		waitUntil("sign-in answer", () -> signin.isFinishing() || ShadowToast.shownToastCount() > before);
	}

	private static String token() {
		return MainApplication.getInstance().getToken();
	}

	/** Main screen → 店铺设置 → 账户设置. */
	private SettingActivity accountSettings(MainActivity main) {
		// Reaches settings through main's ui_bulletin view and then the account entry, after
		// main's user info has loaded.
		waitUntil("main info", () -> main.userInfo != null);
		main.findViewById(R.id.ui_bulletin).performClick();
		ShopSettingAcivity shopSetting = next(main, ShopSettingAcivity.class);
		click(shopSetting, R.id.shop_setting_account);
		return next(shopSetting, SettingActivity.class);
	}

	/**
	 * The server's push record for the account. It is null until the app reports a bind, and null
	 * again once sign-out unbinds it.
	 */
	private JsonObject pushOf(String phone) {
		return server.account(phone).getAsJsonObject("push");
	}

	@Test
	public void signInChecksFieldsShowsServerRefusalAndOpensMain() {
		SigninAcivity signin = signinScreen();
		// An empty form is refused on the device: first the account message, then the password one
		// once a phone is typed.
		click(signin, R.id.fl_sure);
		assertEquals("请填写账号!", toast());
		type(signin, R.id.shop_pwd_forget_et_phone, FOOD_PHONE);
		click(signin, R.id.fl_sure);
		assertEquals("请输入密码!", toast());
		// A wrong password reaches the server, whose refusal is shown, and no token is kept.
		submit(signin, FOOD_PHONE, "wrong-pass");
		assertEquals("手机号或密码错误", toast());
		assertNull(token());
		submit(signin, FOOD_PHONE, PASSWORD);
		// Success stores the server's token for the account and saves the shop type preference, 3
		// for this account, before main opens.
		assertEquals(server.account(FOOD_PHONE).get("token").getAsString(), token());
		assertEquals("3", MainApplication.getInstance().getPreference("local.zj360.shop.type"));
		MainActivity main = next(signin, MainActivity.class);
		waitUntil("push bound", () -> pushOf(FOOD_PHONE) != null);
		waitUntil("main info", () -> "味道小馆".equals(text(main, R.id.ui_pending)));
	}

	@Test
	public void signUpSendsCodeLooksUpInviterAndCreatesAccount() {
		// The test expects no account for this number until sign-up succeeds.
		String phone = "13900000009";
		SigninAcivity signin = signinScreen();
		click(signin, R.id.shop_sign_in_bt_register);
		SignupAcivity signup = next(signin, SignupAcivity.class);
		// A seven-digit number fails the mobile check before any request, so the server holds no
		// code for it.
		type(signup, R.id.shop_pwd_forget_et_phone, "1390000");
		click(signup, R.id.shop_pwd_forget_bt_code);
		assertEquals("请输入正确的手机号!", toast());
		assertNull(server.lastCode("1390000"));

		type(signup, R.id.shop_pwd_forget_et_phone, phone);
		click(signup, R.id.shop_pwd_forget_bt_code);
		// After a valid send, the server stores a code and the button shows its countdown label
		// and stays disabled.
		waitUntil("code sent", () -> server.lastCode(phone) != null && text(signup, R.id.shop_pwd_forget_bt_code).startsWith("短信已发出 ("));
		assertEquals("验证码已发送，请注意查收", toast());
		assertFalse(signup.findViewById(R.id.shop_pwd_forget_bt_code).isEnabled());

		// A known merchant phone in the inviter field is looked up, and the inviter's name appears
		// in the agreement text view.
		type(signup, R.id.shop_update_info_et_phone, FOOD_PHONE);
		waitUntil("inviter", () -> "王老板".equals(text(signup, R.id.shop_sign_up_tv_agreement)));
		assertEquals(View.VISIBLE, signup.findViewById(R.id.shop_sign_up_tv_agreement).getVisibility());

		type(signup, R.id.shop_pwd_forget_et_newpw, "abcd1234");
		// Picks a wrong code whatever the server sent: 000000, or 111111 when 000000 is the real
		// one.
		type(signup, R.id.shop_pwd_forget_et_code, "000000".equals(server.lastCode(phone)) ? "111111" : "000000");
		click(signup, R.id.sumbit_final);
		waitUntil("refusal", () -> "验证码错误".equals(toast()));
		assertNull(server.account(phone));

		type(signup, R.id.shop_pwd_forget_et_code, server.lastCode(phone));
		click(signup, R.id.sumbit_final);
		// The success dialog shows only once the account is saved with the typed password and
		// inviter.
		waitUntil("account", () -> signup.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("abcd1234", server.account(phone).get("password").getAsString());
		assertEquals(FOOD_PHONE, server.account(phone).get("invite").getAsString());
		assertEquals("恭喜您注册成功，您需要先申请商家", text(signup, R.id.fl_dialog_message));
		assertEquals("去申请", text(signup, R.id.fl_sure));
		// 去申请 closes sign-up, back to sign-in, whose shop application button opens the form
		click(signup, R.id.fl_sure);
		assertTrue(signup.isFinishing());
		click(signin, R.id.shop_sign_in_bt_quick_shopapply);
		next(signin, ShopApplyAcivity.class);
	}

	@Test
	public void signUpRefusesUnknownInviterAndKeepsTheCode() throws Exception {
		String phone = "13900000008";
		SignupAcivity signup = signupScreen();
		// a send that fails lets the user send again
		String url = MainApplication.getInstance().getUrl();
		// Binding port 0 takes a free port, and closing it at once leaves nothing listening there,
		// so the send fails to connect.
		try (ServerSocket closed = new ServerSocket(0)) {
			MainApplication.getInstance().setPreference("local.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
		}
		type(signup, R.id.shop_pwd_forget_et_phone, phone);
		click(signup, R.id.shop_pwd_forget_bt_code);
		waitUntil("failure", () -> "网络连接失败，请稍后重试".equals(toast()));
		assertTrue(signup.findViewById(R.id.shop_pwd_forget_bt_code).isEnabled());
		// Restoring the saved URL makes the server reachable again for the second send.
		MainApplication.getInstance().setPreference("local.url", url);
		type(signup, R.id.shop_pwd_forget_et_phone, phone);
		click(signup, R.id.shop_pwd_forget_bt_code);
		waitUntil("code sent", () -> server.lastCode(phone) != null);
		// An inviter the server doesn't know shows a not-found label, and the submit below is
		// refused, with no dialog and no account.
		type(signup, R.id.shop_update_info_et_phone, "13911112222");
		waitUntil("unknown inviter", () -> "不存在".equals(text(signup, R.id.shop_sign_up_tv_agreement)));
		type(signup, R.id.shop_pwd_forget_et_newpw, "abcd1234");
		type(signup, R.id.shop_pwd_forget_et_code, server.lastCode(phone));
		click(signup, R.id.sumbit_final);
		waitUntil("refusal", () -> "邀请人手机号无效".equals(toast()));
		assertFalse(signup.getDialog().getVisibility() == View.VISIBLE);
		assertNull(server.account(phone));

		// Only the inviter changes; the code already sent is still accepted.
		type(signup, R.id.shop_update_info_et_phone, OTHER_PHONE);
		click(signup, R.id.sumbit_final);
		waitUntil("account", () -> signup.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("恭喜您注册成功，您需要先申请商家", text(signup, R.id.fl_dialog_message));
		assertEquals(OTHER_PHONE, server.account(phone).get("invite").getAsString());
	}

	@Test
	public void signUpAgreementShowsTreaty() throws Exception {
		SignupAcivity signup = signupScreen();
		click(signup, R.id.shop_sign_up_tv_sign_in);
		SignUpPactActivity pact = next(signup, SignUpPactActivity.class);
		// Gives the agreement screen 300 ms of main looper time to load its text.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		String treaty;
		// The expected text comes from the same treaty.txt asset, so the whole loaded text is
		// compared.
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("treaty.txt")) {
			treaty = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertEquals(treaty, pact.pactText);
		String shown = text(pact, R.id.shop_sign_up_pact_tv_pact);
		assertTrue(shown, shown.startsWith("商家注册协议"));
		assertTrue(shown.contains("一、账号"));
	}

	@Test
	public void forgottenPasswordIsResetWithSmsCode() {
		SigninAcivity signin = signinScreen();
		click(signin, R.id.shop_sign_in_bt_forget_pwd);
		PwdForgetAcivity forget = next(signin, PwdForgetAcivity.class);
		type(forget, R.id.shop_pwd_forget_et_phone, FOOD_PHONE);
		click(forget, R.id.shop_pwd_forget_bt_code);
		waitUntil("code sent", () -> server.lastCode(FOOD_PHONE) != null);
		type(forget, R.id.shop_pwd_forget_et_code, server.lastCode(FOOD_PHONE));
		type(forget, R.id.shop_pwd_forget_et_newpw, "newpass99");
		click(forget, R.id.shop_pwd_forget_bt_submit);
		// Reset finishes its screen, and the sign-in screen that opened it is used again below.
		waitUntil("reset", forget::isFinishing);
		assertEquals("密码重置成功，请重新登录", toast());
		// The old password now fails and the new one signs in, so the server applied the reset.
		submit(signin, FOOD_PHONE, PASSWORD);
		assertEquals("手机号或密码错误", toast());
		submit(signin, FOOD_PHONE, "newpass99");
		assertNotNull(token());
		next(signin, MainActivity.class);
	}

	@Test
	public void passwordChangeFromAccountSettings() {
		SettingActivity setting = accountSettings(signIn(FOOD_PHONE));
		click(setting, R.id.shop_setting_bt_btn1);
		PwdChangeAcivity change = next(setting, PwdChangeAcivity.class);
		// A wrong old password passes the device checks, which only look for empty fields and a
		// mismatch, so the server refuses it.
		type(change, R.id.shop_pwd_change_et_old, "not-the-old");
		type(change, R.id.shop_pwd_change_et_new, "changed123");
		type(change, R.id.shop_pwd_change_et_confirm, "changed123");
		click(change, R.id.sumbit_final);
		waitUntil("refusal", () -> "原密码错误".equals(toast()));
		type(change, R.id.shop_pwd_change_et_old, PASSWORD);
		// A mismatched confirmation is caught on the device, so the toast is there at once and the
		// server's password is unchanged.
		type(change, R.id.shop_pwd_change_et_confirm, "changed124");
		click(change, R.id.sumbit_final);
		assertEquals("两次输入的新密码不一致!", toast());
		assertEquals(PASSWORD, server.account(FOOD_PHONE).get("password").getAsString());
		type(change, R.id.shop_pwd_change_et_confirm, "changed123");
		click(change, R.id.sumbit_final);
		waitUntil("changed", change::isFinishing);
		assertEquals("修改密码成功", toast());

		// Empties the stored token, then signs in with the new password to show the server kept
		// it.
		MainApplication.getInstance().setPreference("local.zj360.shop.token", "");
		SigninAcivity signin = signinScreen();
		submit(signin, FOOD_PHONE, "changed123");
		next(signin, MainActivity.class);
	}

	@Test
	public void merchantInfoIsFilledFromServerAndSaved() {
		SettingActivity setting = accountSettings(signIn(FOOD_PHONE));
		click(setting, R.id.shop_setting_bt_btn0);
		UpdateInfoActivity info = next(setting, UpdateInfoActivity.class);
		// The form's scroll view becomes visible once the server's shop data has filled it.
		waitUntil("form", () -> info.contentScroll.getVisibility() == View.VISIBLE);
		assertEquals("味道小馆", text(info, R.id.shop_update_info_et_name));
		assertEquals("杭州市西湖区文三路88号", text(info, R.id.shop_update_info_et_address));
		assertEquals(FOOD_PHONE, text(info, R.id.shop_update_info_et_phone));
		assertEquals("057188880001", text(info, R.id.shop_update_info_et_email));
		type(info, R.id.shop_update_info_et_address, "杭州市西湖区文一路1号");
		type(info, R.id.shop_update_info_et_email, "057188889999");
		// The saved address and phone go into the server's shop record as busInfo and mobile.
		click(info, R.id.sumbit_final);
		waitUntil("saved", info::isFinishing);
		assertEquals("修改信息成功", toast());
		JsonObject shop = server.account(FOOD_PHONE).getAsJsonObject("shop");
		assertEquals("杭州市西湖区文一路1号", shop.get("busInfo").getAsString());
		assertEquals("057188889999", shop.get("mobile").getAsString());
		// A fresh launch goes straight to main without sign-in, and main now shows the new
		// address.
		MainActivity main = next(launch(), MainActivity.class);
		waitUntil("main info", () -> main.userInfo != null);
		assertEquals("杭州市西湖区文一路1号", text(main, R.id.ui_shipped));
	}

	@Test
	public void signOutFromMainScreen() {
		MainActivity main = signIn(FOOD_PHONE);
		// Waiting for the bind first means the later unbind check proves that sign-out removed it.
		waitUntil("push bound", () -> pushOf(FOOD_PHONE) != null);
		assertEquals("退出", text(main, R.id.navbar_right));
		// The navbar's right button signs out at once, with no dialog: the token is cleared, main
		// finishes, and sign-in opens.
		click(main, R.id.navbar_right);
		assertNull(token());
		assertTrue(main.isFinishing());
		next(main, SigninAcivity.class);
		waitUntil("push unbound", () -> pushOf(FOOD_PHONE) == null);
	}

	@Test
	public void signOutFromAccountSettings() {
		MainActivity main = signIn(FOOD_PHONE);
		waitUntil("push bound", () -> pushOf(FOOD_PHONE) != null);
		SettingActivity setting = accountSettings(main);
		// Here sign-out asks first, and the token stays until the dialog's confirm button is
		// pressed.
		click(setting, R.id.shop_setting_bt_btn_logout);
		assertEquals(View.VISIBLE, setting.getDialog().getVisibility());
		assertEquals("您确认要退出当前账户吗？", text(setting, R.id.fl_dialog_message));
		assertNotNull(token());
		click(setting, R.id.fl_sure);
		assertNull(token());
		assertTrue(setting.isFinishing());
		next(setting, SigninAcivity.class);
		waitUntil("push unbound", () -> pushOf(FOOD_PHONE) == null);
		assertTrue(main.isFinishing());
	}

	@Test
	public void pushBindResultReachesServer() {
		MainActivity main = signIn(OTHER_PHONE);
		waitUntil("push bound", () -> pushOf(OTHER_PHONE) != null);
		// The first bind reports the ids that main holds to the server.
		assertEquals(main.pushUserId, pushOf(OTHER_PHONE).get("user_id").getAsString());
		assertEquals(main.pushChannelId, pushOf(OTHER_PHONE).get("channel_id").getAsString());
		// a later bind result of the push service, as its broadcast hands it to the app
		Intent bound = new Intent(PushConstants.ACTION_RECEIVE).setPackage(main.getPackageName())
				.putExtra(PushConstants.EXTRA_USER_ID, "user-7").putExtra(PushConstants.EXTRA_CHANNEL_ID, "channel-7");
		// A later bind broadcast with new ids must reach the server as a rebind for the same
		// account.
		main.sendBroadcast(bound);
		waitUntil("rebound", () -> "user-7".equals(pushOf(OTHER_PHONE).get("user_id").getAsString()));
		assertEquals("channel-7", pushOf(OTHER_PHONE).get("channel_id").getAsString());
	}
}

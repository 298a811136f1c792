/*
 * Reports a settings save on ShopSettingAcivity: success shows a fixed confirmation without
 * reading the body, and failure shows the message it receives.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.shop.ShopSettingAcivity;

public final class SettingsCallBack extends CallBack {
	final ShopSettingAcivity activity;

	public SettingsCallBack(final ShopSettingAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		activity.showMessage("设置修改成功");
	}
	
	@Override
	public void onFailure(String message) {
		super.onFailure(message);
		activity.showMessage(message);
	}
	
}

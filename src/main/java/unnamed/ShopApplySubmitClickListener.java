/*
 * Checks the shop application form field by field and, when every check passes, submits it through
 * Api, with applyCallBack receiving the result. The checks run in a fixed order and only the first
 * failing one is reported, so each tap names a single field to fix.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.shop.ShopApplyAcivity;

/** 
 * 提交申请 点击事件处理类
 */
public final class ShopApplySubmitClickListener implements android.view.View.OnClickListener {
	final ShopApplyAcivity activity;
	
    public ShopApplySubmitClickListener( ShopApplyAcivity activity ) {
      this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String shopName = activity.nameEdit.getText().toString().trim();
		String bankUser = activity.bankUserEdit.getText().toString().trim();
		String bankAccount = activity.bankAccountEdit.getText().toString().trim();
		// A zero register type, food type, province id or city id means nothing was chosen.
		// ProvinceLoadCallBack puts a province placeholder with id 0 first in the list.
		if (activity.registerType == 0) {
			activity.showMessage("请选择注册类型！");   
		} else if (TextUtils.isEmpty(shopName)) {
			activity.showMessage("请填写商家名称！");
		} else if (activity.foodType == 0) {
			activity.showMessage("请选择餐饮类型！");
		} else if (ShopApplyAcivity.getProvinceId(activity) == 0) {
			activity.showMessage("请选择省份！");
		} else if (ShopApplyAcivity.getCityId(activity) == 0) {
			activity.showMessage("请选择城市！");
		} else if (TextUtils.isEmpty( activity.detailAddress)) {
			activity.showMessage("请填写详细地址！");
		} else if (TextUtils.isEmpty( activity.bankName)) {
			activity.showMessage("请选择开户银行！");
		}else if (!TextUtils.isEmpty(bankUser)&&!(bankAccount.length() >= 15 && bankAccount.length() <= 19) ) {
			activity.showMessage("请填写正确地银行卡号！");
		} else if (TextUtils.isEmpty(bankUser)) {
			activity.showMessage("请填写银行账户名！");
		}else {
			Api api = new Api( activity.applyCallBack, activity.mApp);
			// The area id is not checked and is sent as selected. Latitude and longitude are sent
			// as strings.
			api.apply_shop( activity.registerType, shopName, activity.foodType, ShopApplyAcivity.getProvinceId(activity), ShopApplyAcivity.getCityId(activity), ShopApplyAcivity.getAreaId(activity), activity.detailAddress, activity.latitude + "", activity.longitude + "", activity.bankName, bankUser, bankAccount);
		}
	}
}

/*
 * Reports the result of a shop application. Success opens a dialog saying the application awaits
 * review. Failure runs the base handling and then shows the server message.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.shop.ShopApplyAcivity;

/** 
 * 申请店铺请求回调
 */
public final class ShopApplyCallBack extends CallBack {
	final ShopApplyAcivity activity;
	
	public ShopApplyCallBack( ShopApplyAcivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(String result) {
		activity.showDialog("申请成功", "您已成功提交申请信息，请耐心等待审核");
	}
	
	@Override
	public final void onFailure(String strMsg) {
		super.onFailure(strMsg);
		activity.showMessage(strMsg);
	}
}

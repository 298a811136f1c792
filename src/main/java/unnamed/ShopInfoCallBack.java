/*
 * Parses a UserInfo reply for ShopFoodsAcivity and shows its notice. Any exception here, including
 * an empty body that gives a null userInfo, is caught and shown as a fixed message. In every case
 * the loading layout is then dismissed and the scroll view shown. A failed request only dismisses
 * the loading layout.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.shop.ShopFoodsAcivity;
import com.zj360.app.shop.type.UserInfo;

public final class ShopInfoCallBack extends CallBack {
	final ShopFoodsAcivity activity;

	public ShopInfoCallBack(final ShopFoodsAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		Gson g = new Gson();
		try {
			activity.userInfo = g.fromJson(result, UserInfo.class);
			activity.noticeText.setText(activity.userInfo.notice);
		} catch (Exception e1) {
			e1.printStackTrace();
			activity.showMessage("服务器返回数据有误");
		}
		activity.dismissLoadingLayout();
		activity.scrollView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onFailure(String message) {
		super.onFailure(message);
		activity.dismissLoadingLayout();
	}

}

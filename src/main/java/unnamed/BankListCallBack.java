/*
 * Parses the bank-name reply for ShopBankAcivity as a list of strings and passes it to
 * setCategorys, then hides the loading layout and shows the scroll view. A body that fails to
 * parse goes to onFailure, the same path as a failed request. That path shows a tips layout whose
 * retry button resends the request.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.shop.ShopBankAcivity;

import java.lang.reflect.Type;

public final class BankListCallBack extends CallBack {
	final ShopBankAcivity activity;

	public BankListCallBack(final ShopBankAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		Gson g = new Gson();
		Type t = new StringListTypeToken(this).getType();
		try {
			activity.bankNames = g.fromJson(result, t);
			// An empty body yields null, which skips setCategorys but still reveals the content.
			if(activity.bankNames != null) {
				activity.setCategorys(activity.bankNames);
			}
			activity.dismissLoadingLayout();
			activity.scrollView.setVisibility(View.VISIBLE);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			onFailure(e.getMessage());
		}
	}
	
	@Override
	public void onFailure(String message) {
		super.onFailure(message);
		activity.dismissLoadingLayout();
		activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new BankRetryListener(this));
	}
	
}

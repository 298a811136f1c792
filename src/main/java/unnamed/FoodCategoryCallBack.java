/*
 * Parses the category reply for ShopFoodAcivity into CategoryType objects and hands them to
 * setCategorys, then hides the loading layout and shows the scroll view. A parse error goes to
 * onFailure, which shows a tips layout whose retry button requests the categories again.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.shop.ShopFoodAcivity;

import java.lang.reflect.Type;

public final class FoodCategoryCallBack extends CallBack {
	final ShopFoodAcivity activity;

	public FoodCategoryCallBack(final ShopFoodAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		Gson g = new Gson();
		Type t = new FoodCategoryTypeToken(this).getType();
		try {
			activity.categories = g.fromJson(result, t);
			// An empty body gives null, so setCategorys is skipped but the content is still
			// revealed.
			if(activity.categories != null) {
				activity.setCategorys(activity.categories);
			}
			activity.dismissLoadingLayout();
			activity.scrollView.setVisibility(View.VISIBLE);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			// Reusing onFailure gives a malformed reply the same retry screen as a network
			// failure.
			onFailure(e.getMessage());
		}
	}
	
	@Override
	public void onFailure(final String message) {
		super.onFailure(message);
		activity.dismissLoadingLayout();
		activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new FoodCategoryRetryListener(this));
	}
	
}

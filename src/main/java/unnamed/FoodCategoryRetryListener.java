/*
 * Retry handler for the food categories: resets and reshows the loading layout, then requests the
 * categories again with the activity's categoryCallBack as receiver.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.api.Api;

final class FoodCategoryRetryListener implements View.OnClickListener {
	
	final FoodCategoryCallBack callBack;
	
	FoodCategoryRetryListener(FoodCategoryCallBack callBack){
		this.callBack = callBack;
	}
	
	@Override
	public void onClick(View v) {
		callBack.activity.dismissLoadingLayout();
		callBack.activity.showLoadingLayout("努力加载中...");
		Api api = new Api(callBack.activity.categoryCallBack, callBack.activity.mApp);
		api.getFoodCategory();
	}

}

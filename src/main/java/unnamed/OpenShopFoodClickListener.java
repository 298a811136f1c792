/*
 * Starts ShopFoodAcivity on top of the ShopApplyAcivity form when the bound view is clicked. The
 * form is not finished, so pressing back returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.shop.ShopFoodAcivity;

/** 
 * 打开 ShopFoodAcivity 点击事件处理类
 */
public final class OpenShopFoodClickListener implements android.view.View.OnClickListener {
	final ShopApplyAcivity activity;
	
	public OpenShopFoodClickListener( ShopApplyAcivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mContext, ShopFoodAcivity.class);
		activity.startActivity(intent);
	}
}

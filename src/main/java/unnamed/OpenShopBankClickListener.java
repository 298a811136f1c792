/*
 * Starts ShopBankAcivity on top of the ShopApplyAcivity form when the bound view is clicked. The
 * form is not finished, so pressing back returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.shop.ShopBankAcivity;

/** 
 * 打开 ShopBankAcivity 点击事件处理类
 */
public final class OpenShopBankClickListener implements android.view.View.OnClickListener {
	final ShopApplyAcivity activity;
	
    
    public OpenShopBankClickListener (ShopApplyAcivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mContext, ShopBankAcivity.class);
		activity.startActivity(intent);
	}
}

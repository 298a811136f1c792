/*
 * Starts SigninAcivity and then finishes the ShopApplyAcivity form. The form leaves the back
 * stack, so pressing back on the sign-in screen does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.user.SigninAcivity;

/** 
 * 返回登陆 注册点击事件处理类
 */
public final class OpenSigninClickListener implements android.view.View.OnClickListener {
	
	final ShopApplyAcivity activity;
	
    public OpenSigninClickListener ( ShopApplyAcivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mContext, SigninAcivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}

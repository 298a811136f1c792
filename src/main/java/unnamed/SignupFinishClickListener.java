/*
 * Closes the sign-up screen, first opening sign-in when alreadyRegistered is true, which the
 * sign-up result callback sets when the server says the phone already exists.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.user.SigninAcivity;
import com.zj360.app.shop.user.SignupAcivity;

public final class SignupFinishClickListener implements View.OnClickListener {
	final SignupAcivity activity;
	
	public SignupFinishClickListener(final SignupAcivity activity) {
		this.activity = activity;
		
	}
	
	@Override
	public final void onClick(final View v) {
		//跳转或登录
		if(activity.alreadyRegistered){
			final Intent intent = new Intent(activity.mContext, SigninAcivity.class);
	        activity.startActivity(intent);
		}
		activity.finish();
	}
}

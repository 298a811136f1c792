/*
 * Validates the sign-up form and submits it, with the result going to activity.registerCallBack:
 * the phone, SMS code and password are required, and the invite phone is optional.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.user.SignupAcivity;
import com.zj360.app.shop.util.Validate;

public final class SignupSubmitListener implements View.OnClickListener {
   final SignupAcivity activity;

   public SignupSubmitListener(final SignupAcivity activity) { 
        this.activity = activity;  
   }

   @Override
   public final void onClick(final View v) {
	    final String phone = activity.phoneEdit.getText().toString().trim();
        final String invitePhone = activity.invitePhoneEdit.getText().toString().trim();
        final String smsCode = activity.codeEdit.getText().toString().trim(); 
        final String password = activity.passwordEdit.getText().toString().trim();
        // Checks run in the order phone, phone format, code, password length, invite phone; the
        // first one that fails shows its message and nothing is sent.
        if (TextUtils.isEmpty(phone)) {
            activity.showMessage("请输入手机号!");
        } else if (!Validate.isMobile(phone)) {
           activity.showMessage("请输入正确的手机号!");
      } else if (smsCode.length() == 0) {
        	activity.showMessage("请输入验证码!");
        }else if (password.length() < 8 || password.length() > 20) {
            activity.showMessage("密码长度在8-20位之间!");
        }else {
        	// An empty invite phone is accepted and sent as an empty string; a non-empty one must
        	// pass the same mobile check as the main phone and shows the same message.
        	if(invitePhone.length()>0 && !Validate.isMobile(invitePhone)){
        		activity.showMessage("请输入正确的手机号!");
        	}else{
        		activity.hideSoftInput(activity.phoneEdit);
                new Api(activity.registerCallBack, activity.mApp).signup(phone,smsCode,password,invitePhone);
        	}
        	
        }
    }
}

/*
 * Validates the sign-up phone, then disables the send view and requests an SMS code, with the
 * result going to activity.codeCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.user.SignupAcivity;
import com.zj360.app.shop.util.Validate;

public final class SignupSendCodeClickListener implements View.OnClickListener {
    final SignupAcivity activity;

    public SignupSendCodeClickListener(final SignupAcivity activity) {
        this.activity = activity;
    }

   @Override
   public final void onClick(final View v) {
    	final String phone = activity.phoneEdit.getText().toString().trim();        
        if (TextUtils.isEmpty(phone)) {
        	activity.showMessage("请输入手机号!");
        } else if (!Validate.isMobile(phone)) {
        	activity.showMessage("请输入正确的手机号!");             
        } else {
            activity.hideSoftInput(activity.phoneEdit);
            // Disabling before the request blocks repeated taps; SignupSendCodeCallback re-enables
            // the view on failure.
            SignupAcivity.getSendCodeView(this.activity).setEnabled(false);
            new Api(activity.codeCallBack, activity.mApp).send_code(phone);
            
        }
    }
}

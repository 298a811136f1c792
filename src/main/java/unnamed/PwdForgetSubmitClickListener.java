/*
 * Checks the forgotten-password form field by field and, once all pass, sends phone, SMS code and
 * new password to reset_pwd with the activity's resetCallBack. Only the first failing check is
 * reported.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.user.PwdForgetAcivity;
import com.zj360.app.shop.util.Validate;

public final class PwdForgetSubmitClickListener implements View.OnClickListener {
    final PwdForgetAcivity activity;

    public PwdForgetSubmitClickListener(final PwdForgetAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Same checks and messages as the sign-up form.
        final String phone = PwdForgetAcivity.getPhoneEdit(activity).getText().toString().trim();
        final String smsCode = PwdForgetAcivity.getCodeEdit(activity).getText().toString().trim();
        final String password = PwdForgetAcivity.getNewPwdEdit(activity).getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            activity.showMessage("请输入手机号!");
        } else if (!Validate.isMobile(phone)) {
            activity.showMessage("请输入正确的手机号!");
        } else if (smsCode.length() == 0) {
            activity.showMessage("请输入验证码!");
        } else if (password.length() < 8 || password.length() > 20) {
            activity.showMessage("密码长度在8-20位之间!");
        } else {
            activity.hideSoftInput(PwdForgetAcivity.getPhoneEdit(activity));
            new Api(activity.resetCallBack, activity.mApp).reset_pwd(phone, smsCode, password);
        }
    }
}

/*
 * Checks the phone number on the forgotten-password screen and asks the server to send a code to
 * it, disabling the send view before the request goes out.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.user.PwdForgetAcivity;
import com.zj360.app.shop.util.Validate;

public final class PwdForgetSendCodeClickListener implements View.OnClickListener {
    final PwdForgetAcivity activity;

    public PwdForgetSendCodeClickListener(final PwdForgetAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final String phone = PwdForgetAcivity.getPhoneEdit(activity).getText().toString().trim();
        // Empty and malformed numbers get different messages. Both stop before the send view is
        // touched, so it stays enabled.
        if (TextUtils.isEmpty(phone)) {
            activity.showMessage("请输入手机号!");
        } else if (!Validate.isMobile(phone)) {
            activity.showMessage("请输入正确的手机号!");
        } else {
            activity.hideSoftInput(PwdForgetAcivity.getPhoneEdit(activity));
            // Disabled until the countdown ends, as on the sign-up screen.
            PwdForgetAcivity.getSendCodeView(activity).setEnabled(false);
            new Api(activity.sendCodeCallBack, activity.mApp).send_code(phone);
        }
    }
}

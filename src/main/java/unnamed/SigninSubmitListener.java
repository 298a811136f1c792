/*
 * Validates the account and password fields and, when both are filled, hides the keyboard, shows a
 * loading layout and starts the sign-in request, whose result goes to activity.loginCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.user.SigninAcivity;

public final class SigninSubmitListener implements View.OnClickListener {
    final SigninAcivity activity;

    public SigninSubmitListener(final SigninAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final String userName = SigninAcivity.getAccountEdit(activity).getText().toString().trim();
        final String password = SigninAcivity.getPasswordEdit(activity).getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty; the account
        // is checked before the password, and only the first missing field is reported.
        if (TextUtils.isEmpty(userName)) {
            activity.showMessage("请填写账号!");
        } else if (password.length() == 0) {
            activity.showMessage("请输入密码!");
        } else {
            activity.hideSoftInput(SigninAcivity.getAccountEdit(activity));
            activity.showLoadingLayout("正在登陆...");
            new Api(activity.loginCallBack, activity.mApp).signin(userName, password);
        }
    }
}

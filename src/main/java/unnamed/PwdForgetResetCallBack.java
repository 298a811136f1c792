/*
 * Handles the reset_pwd answer. Success shows a fixed message and finishes the forgotten-password
 * screen; failure runs the base handling, then shows the error text while the screen stays open
 * for another try.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.user.PwdForgetAcivity;

/**
 * After a reset the screen closes, back to sign-in, which opened it.
 */
public final class PwdForgetResetCallBack extends CallBack {
    final PwdForgetAcivity activity;

    public PwdForgetResetCallBack(final PwdForgetAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String responseBody) {
        activity.showMessage("密码重置成功，请重新登录");
        activity.finish();
    }

    @Override
    public final void onFailure(final String errorMessage) {
        super.onFailure(errorMessage);
        activity.showMessage(errorMessage);
    }
}

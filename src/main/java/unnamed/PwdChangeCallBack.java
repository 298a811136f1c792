/*
 * Handles the server's answer to a password change. Success shows a fixed message and closes the
 * change screen; failure runs the base CallBack handling, then shows the error text.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.user.PwdChangeAcivity;

public final class PwdChangeCallBack extends CallBack {
    final PwdChangeAcivity activity;

    public PwdChangeCallBack(final PwdChangeAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String responseBody) {
        activity.showMessage("修改密码成功");
        activity.finish();
    }

    @Override
    public final void onFailure(final String errorMessage) {
        super.onFailure(errorMessage);
        activity.showMessage(errorMessage);
    }
}

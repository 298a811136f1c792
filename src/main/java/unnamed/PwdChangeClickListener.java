/*
 * Reads the three fields of the change screen, stops at the first failed check with a message, and
 * otherwise sends the old and new password through Api, which answers to the activity's callBack.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.user.PwdChangeAcivity;

public final class PwdChangeClickListener implements View.OnClickListener {
    final PwdChangeAcivity activity;

    public PwdChangeClickListener(final PwdChangeAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final String oldPwd = PwdChangeAcivity.getOldPwdEdit(activity).getText().toString().trim();
        final String newPwd = PwdChangeAcivity.getNewPwdEdit(activity).getText().toString().trim();
        final String confirmPwd = PwdChangeAcivity.getConfirmPwdEdit(activity).getText().toString().trim();
        // The order is empty old, empty new, then mismatch, so an empty new password is reported
        // before any comparison. Trim makes spaces alone count as empty. No length limit is
        // checked here.
        if (oldPwd.length() == 0) {
            activity.showMessage("请输入原密码!");
        } else if (newPwd.length() == 0) {
            activity.showMessage("请输入新密码!");
        } else if (!newPwd.equals(confirmPwd)) {
            activity.showMessage("两次输入的新密码不一致!");
        } else {
            activity.hideSoftInput(PwdChangeAcivity.getOldPwdEdit(activity));
            new Api(activity.callBack, activity.mApp).change_pwd(oldPwd, newPwd);
        }
    }
}

/*
 * Click handler on sign-in that opens the forgot-password screen on top of it; sign-in is not
 * finished, so Back returns there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.user.PwdForgetAcivity;
import com.zj360.app.shop.user.SigninAcivity;

public final class SigninPwdForgetClickListener implements View.OnClickListener {
    final SigninAcivity activity;

    public SigninPwdForgetClickListener(final SigninAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity.mContext, PwdForgetAcivity.class);
        activity.startActivity(intent);
    }
}

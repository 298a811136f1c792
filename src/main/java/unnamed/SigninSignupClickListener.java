/*
 * Click handler on sign-in that opens the sign-up screen on top of it; sign-in is not finished, so
 * Back returns there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.user.SigninAcivity;
import com.zj360.app.shop.user.SignupAcivity;

public final class SigninSignupClickListener implements View.OnClickListener {
    final SigninAcivity activity;

    public SigninSignupClickListener(final SigninAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity.mContext, SignupAcivity.class);
        activity.startActivity(intent);
    }
}

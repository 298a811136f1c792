/*
 * Click handler on sign-up that opens the agreement screen on top of it; sign-up is not finished,
 * so Back returns there with the form kept.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.user.SignUpPactActivity;
import com.zj360.app.shop.user.SignupAcivity;

public final class SignupPactClickListener implements View.OnClickListener {
    final SignupAcivity activity;

    public SignupPactClickListener(final SignupAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity.mContext, SignUpPactActivity.class);
        activity.startActivity(intent);
    }
}

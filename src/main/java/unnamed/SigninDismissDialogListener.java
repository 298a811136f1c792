/*
 * Click handler that clears the stored token preference to an empty string and hides the sign-in
 * activity's dialog view.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.user.SigninAcivity;

public final class SigninDismissDialogListener implements View.OnClickListener {
    final SigninAcivity activity;

    public SigninDismissDialogListener(final SigninAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.mApp.setPreference("local.zj360.shop.token", "");
        activity.getDialog().setVisibility(View.GONE);
    }
}

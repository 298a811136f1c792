/*
 * Signs the user out from settings: clears the stored token and both category preferences,
 * broadcasts sign-out and push unbinding, then replaces settings with sign-in.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.user.SettingActivity;
import com.zj360.app.shop.user.SigninAcivity;

public final class SettingLogoutListener implements View.OnClickListener {
    final SettingActivity activity;

    public SettingLogoutListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The token is read before it is cleared so it can still be sent as an extra with the
        // unbind-push broadcast.
        final String token = activity.mApp.getToken();
        activity.mApp.setPreference("local.zj360.shop.token", "");
        activity.mApp.setPreference("local.zj360.shop.food_category", "");
        activity.mApp.setPreference("local.zj360.shop.bank_category", "");
        activity.sendBroadcast("com.zj360.shop.user.signout");
        activity.sendBroadcast(new Intent("com.zj360.shop.unbindpush").putExtra("intent.zj360.shop.token", token));
        final Intent intent = new Intent(activity.mContext, SigninAcivity.class);
        activity.startActivity(intent);
        // Finishing settings means Back from sign-in does not return to a signed-out settings
        // screen.
        activity.finish();
    }
}

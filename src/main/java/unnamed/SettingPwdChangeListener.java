/*
 * Click handler on the settings screen that opens the password-change screen on top of it;
 * settings keeps running, so Back returns there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.user.PwdChangeAcivity;
import com.zj360.app.shop.user.SettingActivity;

public final class SettingPwdChangeListener implements View.OnClickListener {
    final SettingActivity activity;

    public SettingPwdChangeListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity.mContext, PwdChangeAcivity.class);
        activity.startActivity(intent);
    }
}

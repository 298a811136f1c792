/*
 * Click handler on the settings screen that opens the update-info screen on top of it; settings is
 * not finished, so Back returns there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.user.SettingActivity;
import com.zj360.app.shop.user.UpdateInfoActivity;

public final class SettingUpdateInfoListener implements View.OnClickListener {
    final SettingActivity activity;

    public SettingUpdateInfoListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity.mContext, UpdateInfoActivity.class);
        activity.startActivity(intent);
    }
}

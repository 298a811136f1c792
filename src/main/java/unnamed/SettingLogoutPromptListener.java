/*
 * Click handler that asks the settings activity to show a confirm-logout dialog with cancel and
 * confirm buttons; it does not sign out itself.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.user.SettingActivity;

public final class SettingLogoutPromptListener implements View.OnClickListener {
    final SettingActivity activity;

    public SettingLogoutPromptListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.showDialog("退出", "您确认要退出当前账户吗？", "取消", "确定");
    }
}

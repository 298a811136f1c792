/*
 * Switches the menu list screen to its second tab through the same four activity fields as the
 * first-tab listener; pressing either one again repeats the same settings.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.user.MenuListActivity;

public final class MenuListSecondClickListener implements View.OnClickListener {
    final MenuListActivity activity;

    public MenuListSecondClickListener(final MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Mirror of the first tab.
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_active));
        // Only the text colours change; both buttons stay enabled, so the active tab can be
        // pressed again.
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.firstView.setVisibility(View.GONE);
        activity.secondView.setVisibility(View.VISIBLE);
    }
}

/*
 * Switches the menu list screen to its first tab by writing straight into four of the activity's
 * fields, so those buttons and pages must be assigned before a click can arrive.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.user.MenuListActivity;

public final class MenuListFirstClickListener implements View.OnClickListener {
    final MenuListActivity activity;

    public MenuListFirstClickListener(final MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Highlights the first tab and shows only its page; the second-tab listener mirrors this.
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_active));
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.firstView.setVisibility(View.VISIBLE);
        // GONE, not INVISIBLE, so the hidden page takes no room.
        activity.secondView.setVisibility(View.GONE);
    }
}

/*
 * Switches the message list screen to its first tab with the same colour and visibility swap as
 * the menu list tabs, then reloads the activity's moreList with status 0.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.user.MoreMsgListActivity;

public final class MoreMsgListFirstClickListener implements View.OnClickListener {
    final MoreMsgListActivity activity;

    public MoreMsgListFirstClickListener(final MoreMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Highlights the first tab and reloads the messages with status 0, the one the list
        // starts with.
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_active));
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.firstView.setVisibility(View.VISIBLE);
        activity.secondView.setVisibility(View.GONE);
        // Runs on every click, even when the first tab is already shown, so each press loads the
        // list again.
        activity.moreList.ByStatus(0);
    }
}

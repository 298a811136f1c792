/*
 * Switches the message list screen to its second tab and reloads moreList with status 1. The two
 * message tab listeners differ only in which button and page are active and in that status value.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.user.MoreMsgListActivity;

public final class MoreMsgListSecondClickListener implements View.OnClickListener {
    final MoreMsgListActivity activity;

    public MoreMsgListSecondClickListener(final MoreMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Mirror of the first tab, reloading with status 1.
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_active));
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.firstView.setVisibility(View.GONE);
        activity.secondView.setVisibility(View.VISIBLE);
        activity.moreList.ByStatus(1);
    }
}

/*
 * Selects the first of the shop list's two tabs: its button gets the active text color, the second
 * button the normal color, and only the first page is shown.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.user.ShopListActivity;

public final class ShopListFirstTabListener implements View.OnClickListener {
    final ShopListActivity activity;

    public ShopListFirstTabListener(final ShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The two color calls stay paired so exactly one tab button looks active.
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_active));
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        // Only one page takes up space.
        activity.firstView.setVisibility(View.VISIBLE);
        activity.secondView.setVisibility(View.GONE);
    }
}

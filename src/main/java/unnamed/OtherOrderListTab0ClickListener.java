/*
 * Switches the other-order list to its first tab. tabButton1 gets the active text color and the
 * other four buttons the normal color, only layoutTab1 stays visible, and the order list is
 * reloaded for type 0.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.order.OtherOrderListActivity;

public final class OtherOrderListTab0ClickListener implements View.OnClickListener {
	/**
	 * This is the list screen whose five tab buttons, five layouts and orderList this listener
	 * changes.
	 */
	final OtherOrderListActivity activity;
    public OtherOrderListTab0ClickListener(OtherOrderListActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onClick(View view) {
        activity.tabButton1.setTextColor(activity.getResources().getColor(R.color.menu_left_text_active));
        activity.tabButton2.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton3.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton4.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton5.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.layoutTab1.setVisibility(View.VISIBLE);
        activity.layoutTab2.setVisibility(View.GONE);
        activity.layoutTab3.setVisibility(View.GONE);
        activity.layoutTab4.setVisibility(View.GONE);
        activity.layoutTab5.setVisibility(View.GONE);
        // Across the five listeners, type 0 pairs with button and layout 1, 1 with 2, 2 with 5, 3
        // with 3, and 4 with 4.
        activity.orderList.Bytype(0);
    }
}

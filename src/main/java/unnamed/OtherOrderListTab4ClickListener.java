/*
 * Switches the other-order list to the tab shown by tabButton4. That button gets the active text
 * color and the others the normal color, only layoutTab4 stays visible, and the order list is
 * reloaded for type 4.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.order.OtherOrderListActivity;

public final class OtherOrderListTab4ClickListener implements View.OnClickListener {
	/**
	 * This is the list screen whose five tab buttons, five layouts and orderList this listener
	 * changes.
	 */
	final OtherOrderListActivity activity;
    public OtherOrderListTab4ClickListener(OtherOrderListActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onClick(View view) {
        activity.tabButton1.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton2.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton3.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton4.setTextColor(activity.getResources().getColor(R.color.menu_left_text_active));
        activity.tabButton5.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.layoutTab4.setVisibility(View.VISIBLE);
        activity.layoutTab2.setVisibility(View.GONE);
        activity.layoutTab3.setVisibility(View.GONE);
        activity.layoutTab1.setVisibility(View.GONE);
        activity.layoutTab5.setVisibility(View.GONE);
        // Type 4 matches button and layout 4. Button and layout 5 belong to type 2.
        activity.orderList.Bytype(4);
    }
}

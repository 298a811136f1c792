/*
 * Switches the take-out order list to the tab shown by tabButton4. That button gets the active
 * text color and the others the normal color, only layoutTab4 stays visible, the list is reloaded
 * for type 4, and selectedTab records 4.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.order.TakeOrderListActivity;

public final class TakeOrderListTab4ClickListener implements View.OnClickListener {
	/**
	 * This is the list screen whose tab views, orderList and selectedTab this listener updates.
	 */
	final TakeOrderListActivity activity;
    public TakeOrderListTab4ClickListener(TakeOrderListActivity activity) {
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
        activity.orderList.Bytype(4);
        // selectedTab holds the last requested list type. TakeOrderSureReceiver also overwrites it
        // from a broadcast's type extra.
        activity.selectedTab = 4;
    }
}

/*
 * Switches the take-out order list to its first tab. tabButton1 gets the active text color and the
 * other four the normal color, only layoutTab1 stays visible, the list is reloaded for type 0, and
 * selectedTab records 0.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.order.TakeOrderListActivity;

public final class TakeOrderListTab0ClickListener implements View.OnClickListener {
	/**
	 * This is the list screen whose tab views, orderList and selectedTab this listener updates.
	 */
	final TakeOrderListActivity activity;
    public TakeOrderListTab0ClickListener(TakeOrderListActivity activity) {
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
        activity.orderList.Bytype(0);
        // selectedTab holds the last requested list type. TakeOrderSureReceiver also overwrites it
        // from a broadcast's type extra.
        activity.selectedTab = 0;
    }
}

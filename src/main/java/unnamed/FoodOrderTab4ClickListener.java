/*
 * Switches the food order list to its fourth tab. tabButton4 gets the active text color and the
 * other three buttons the normal color, only layoutTab4 stays visible, and the shared order list
 * is reloaded for type 4.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.order.FoodOrderListActivity;

public final class FoodOrderTab4ClickListener implements View.OnClickListener {
	/**
	 * This is the list screen whose tab buttons, tab layouts and orderList this listener changes
	 * on each click.
	 */
	final FoodOrderListActivity activity;
    public FoodOrderTab4ClickListener(FoodOrderListActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onClick(View view) {
        activity.tabButton1.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton2.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton3.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton4.setTextColor(activity.getResources().getColor(R.color.menu_left_text_active));
        activity.layoutTab4.setVisibility(View.VISIBLE);
        activity.layoutTab2.setVisibility(View.GONE);
        activity.layoutTab3.setVisibility(View.GONE);
        activity.layoutTab1.setVisibility(View.GONE);
        // The fourth tab passes type 4, not 3. The list type here does not follow the tab's
        // position.
        activity.orderList.Bytype(4);
    }
}

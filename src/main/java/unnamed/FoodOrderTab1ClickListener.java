/*
 * Switches the food order list to its second tab. tabButton2 gets the active text color and the
 * other three buttons the normal color, only layoutTab2 stays visible, and the shared order list
 * is reloaded for type 1.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.order.FoodOrderListActivity;

public final class FoodOrderTab1ClickListener implements View.OnClickListener {
	/**
	 * This is the list screen whose tab buttons, tab layouts and orderList this listener changes
	 * on each click.
	 */
	final FoodOrderListActivity activity;
    public FoodOrderTab1ClickListener(FoodOrderListActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onClick(View view) {
        activity.tabButton1.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton2.setTextColor(activity.getResources().getColor(R.color.menu_left_text_active));
        activity.tabButton3.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.tabButton4.setTextColor(activity.getResources().getColor(R.color.menu_left_text_normal));
        activity.layoutTab2.setVisibility(View.VISIBLE);
        activity.layoutTab1.setVisibility(View.GONE);
        activity.layoutTab3.setVisibility(View.GONE);
        activity.layoutTab4.setVisibility(View.GONE);
        // Type 1 is this tab's list filter. The other food order tab listeners pass 0, 2 and 4.
        activity.orderList.Bytype(1);
    }
}

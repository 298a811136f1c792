/*
 * Reloads the take-out order list when the take-out confirm broadcast arrives, taking the new list
 * type from the broadcast's type extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zj360.app.shop.order.TakeOrderListActivity;

public final class TakeOrderSureReceiver extends BroadcastReceiver {
	final TakeOrderListActivity activity;
    public TakeOrderSureReceiver(TakeOrderListActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.zj360.shop.takeout.sure")) {
            // A type extra that is absent gives 0. Tab colors and layouts are not changed here, so
            // the highlighted tab can differ from the list shown.
            activity.selectedTab = intent.getIntExtra("type", 0);
            activity.orderList.Bytype(activity.selectedTab);
        }
    }
}

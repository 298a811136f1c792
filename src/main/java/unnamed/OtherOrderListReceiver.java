package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zj360.app.shop.order.OtherOrderListActivity;

/**
 * Handles the "com.zj360.shop.takeout.sure" broadcast by reloading the list with the "type" extra
 * (0 when missing).
 */
public final class OtherOrderListReceiver extends BroadcastReceiver {
    final OtherOrderListActivity activity;

    public OtherOrderListReceiver(OtherOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.zj360.shop.takeout.sure")) {
            activity.orderList.Bytype(intent.getIntExtra("type", 0));
        }
    }
}

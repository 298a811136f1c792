/*
 * On click, opens the take-out order list screen from the order management screen, using the
 * activity's mContext and no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.order.OrderFoodManageActivity;
import com.zj360.app.shop.order.TakeOrderListActivity;

public final class OpenTakeOrderListListener implements View.OnClickListener {
	final OrderFoodManageActivity activity;
    public OpenTakeOrderListListener(OrderFoodManageActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onClick(View view) {
        Intent masterIntent = new Intent(activity.mContext, TakeOrderListActivity.class);
        activity.startActivity(masterIntent);
    }
}

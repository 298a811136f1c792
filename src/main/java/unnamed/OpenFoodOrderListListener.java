/*
 * On click, opens the food order list screen from the order management screen, using the
 * activity's mContext and no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.order.FoodOrderListActivity;
import com.zj360.app.shop.order.OrderFoodManageActivity;

public final class OpenFoodOrderListListener implements View.OnClickListener {
	final OrderFoodManageActivity activity;
    public OpenFoodOrderListListener(OrderFoodManageActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onClick(View view) {
        Intent masterIntent = new Intent(activity.mContext, FoodOrderListActivity.class);
        activity.startActivity(masterIntent);
    }
}

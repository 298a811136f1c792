package unnamed;

import android.view.View;

import com.zj360.app.shop.order.FoodOrderViewActivity;

public final class FoodOrderViewCallPhoneClickListener implements View.OnClickListener {
	final FoodOrderViewActivity activity;
    public FoodOrderViewCallPhoneClickListener(FoodOrderViewActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onClick(View v) {
        // Clearing loadFailed makes the dialog's confirm button dial contact_tel. orderDetail must
        // already be loaded.
        activity.loadFailed = false;
        activity.showDialog("拨打电话",
                "是否拨打电话" + activity.orderDetail.contact_tel + "？", "", "");
    }
}

package unnamed;

import android.view.View;

import com.zj360.app.shop.order.OrderOtherViewActivity;

public final class OrderOtherViewCallPhoneClickListener implements View.OnClickListener {
	final OrderOtherViewActivity activity;
    public OrderOtherViewCallPhoneClickListener(OrderOtherViewActivity activity) {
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

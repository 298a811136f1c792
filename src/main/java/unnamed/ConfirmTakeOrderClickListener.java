package unnamed;

import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.order.TakeOrderViewActivity;

/** 
 * 确认点击事件
 */
public final class ConfirmTakeOrderClickListener implements android.view.View.OnClickListener {
	final TakeOrderViewActivity activity;

	public ConfirmTakeOrderClickListener( TakeOrderViewActivity activity) {
		this.activity= activity;
	}

	@Override
	public final void onClick(View v) {
		// This records the chosen action (1 = confirm) before sending. The reply is handled by
		// orderCallBack.
		activity.orderAction = 1;
		Api api = new Api(activity.orderCallBack, activity.mApp);
		api.takeoutOrderAction(activity.orderSn, 1);
	}
}

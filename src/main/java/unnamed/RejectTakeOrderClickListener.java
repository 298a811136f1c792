package unnamed;

import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.order.TakeOrderViewActivity;

/** 
 * 拒绝点击事件
 */
public final class RejectTakeOrderClickListener implements android.view.View.OnClickListener {
	final TakeOrderViewActivity activity;

	public RejectTakeOrderClickListener( TakeOrderViewActivity activity) {
		this.activity= activity;
	}

	@Override
	public final void onClick(View v) {
		// This records the chosen action (0 = reject) before sending. The reply is handled by
		// orderCallBack.
		activity.orderAction = 0;
		Api api = new Api(activity.orderCallBack, activity.mApp);
		api.takeoutOrderAction(activity.orderSn, 0);
	}
}

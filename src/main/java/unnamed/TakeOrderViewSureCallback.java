/*
 * Handles the server's reply to confirming or cancelling a take-out order. It shows a message
 * chosen by orderAction, broadcasts the take-out confirm action so the list screen reloads, then
 * fetches the order again. On failure it only shows the server's message.
 */
package unnamed;

import android.content.Intent;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.order.TakeOrderViewActivity;

public final class TakeOrderViewSureCallback extends CallBack {
	final TakeOrderViewActivity activity;
    public TakeOrderViewSureCallback(
			TakeOrderViewActivity takeOrderViewActivity) {
		this.activity=takeOrderViewActivity;
	}

	@Override
    public final void onSuccess(String json) {
        // orderAction 1 reports confirmation and 0 reports cancellation. Any other value shows no
        // message.
        if (activity.orderAction == 1) {
            activity.showMessage("已确认，请尽快配送");
        } else if (activity.orderAction == 0) {
            activity.showMessage("订单已取消");
        }
        Intent intent = new Intent("com.zj360.shop.takeout.sure");
        // Type 1 is sent for both confirm and cancel. TakeOrderSureReceiver uses it as the list
        // type to load.
        intent.putExtra("type", 1);
        activity.sendBroadcast(intent);
        // The order is fetched again through detailCallBack.
        Api api = new Api(activity.detailCallBack,activity.mApp);
        api.takeoutOrderInfo(activity.orderSn);
    }
    @Override
    public final void onFailure(String strMsg) {
        super.onFailure(strMsg);
        activity.showMessage(strMsg);
    }
}

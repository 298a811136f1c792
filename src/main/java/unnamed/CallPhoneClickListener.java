package unnamed;

import android.view.View;

import com.zj360.app.shop.order.TakeOrderViewActivity;

/** 
 * 点击拨打电话事件处理类
 */
public final class CallPhoneClickListener implements android.view.View.OnClickListener {
	final TakeOrderViewActivity activity;
	
	public CallPhoneClickListener( TakeOrderViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Clearing loadFailed makes the dialog's confirm click dial the contact number instead of
		// closing the page.
		activity.loadFailed = false;
		activity.showDialog("拨打电话", "是否拨打电话" + activity.detail.contact_tel + "？", "", "");
	}
}

/*
 * Retry handler: resets the loading layout, shows it again, and requests the bank list again with
 * the activity's bankCallBack as receiver.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.api.Api;

final class BankRetryListener implements View.OnClickListener {
	
	final BankListCallBack callBack;
	
	BankRetryListener(BankListCallBack callBack){
		this.callBack = callBack;
	}
	
	@Override
	public void onClick(View v) {
		callBack.activity.dismissLoadingLayout();
		callBack.activity.showLoadingLayout("努力加载中...");
		Api api = new Api(callBack.activity.bankCallBack, callBack.activity.mApp);
		api.getBanks();
	}

}

/*
 * Save handler for the notice text on ShopFoodsAcivity. An empty entry is refused with a message.
 * Otherwise the keyboard is hidden and the text is sent by one of two API calls, each replying to
 * submitCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.shop.ShopFoodsAcivity;

public final class SaveNoticeClickListener implements View.OnClickListener {
	final ShopFoodsAcivity activity;

	public SaveNoticeClickListener(final ShopFoodsAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String n = activity.noticeText.getText().toString();
		if(TextUtils.isEmpty(n)) {
			activity.showMessage("请填写预购须知");
			return;
		}
		activity.hideSoftInput(activity.noticeText);
		// noticeType 0 selects updateReserveSetting; any other value, negative ones included,
		// selects updateShopNotice.
		if(activity.noticeType != 0) {
			Api api = new Api(activity.submitCallBack, activity.mApp);
			api.updateShopNotice(n);
		} else {
			Api api = new Api(activity.submitCallBack, activity.mApp);
			api.updateReserveSetting(n);
		}
	}

}

/*
 * Parses a Notice from the reply for ShopFoodsAcivity and shows its text in noticeText.
 * hideRight(false), dismissing the loading layout and showing the scroll view all run after the
 * try block, whether or not the body parsed. A failed request only shows its message.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.shop.ShopFoodsAcivity;
import com.zj360.app.shop.type.Notice;

public final class NoticeCallBack extends CallBack {
	final ShopFoodsAcivity activity;

	public NoticeCallBack(final ShopFoodsAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		Gson g = new Gson();
		try {
			activity.notice = g.fromJson(result, Notice.class);
			if(activity.notice != null) {
				activity.noticeText.setText(activity.notice.notice);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		// Placed outside the try so that a malformed body still leaves the screen usable.
		activity.hideRight(false);
		activity.dismissLoadingLayout();
		activity.scrollView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onFailure(final String message) {
		super.onFailure(message);
		activity.showMessage(message);
	}

}

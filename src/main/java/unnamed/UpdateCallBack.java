/*
 * Handles a successful notice update on ShopFoodsAcivity. It shows a confirmation, broadcasts the
 * text now in noticeText under the "info" extra, and then closes the activity. A failed request
 * only shows its message and leaves the activity open.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.shop.ShopFoodsAcivity;

public final class UpdateCallBack extends CallBack {
	final ShopFoodsAcivity activity;

	public UpdateCallBack(final ShopFoodsAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		Gson g = new Gson();
		try {
			activity.showMessage("修改成功");
			// The text is read from noticeText before finish(), so receivers get the edited value
			// from the screen.
			Intent intent = new Intent("com.zj360.shop.update");
			intent.putExtra("info", activity.noticeText.getText().toString());
			activity.sendBroadcast(intent);
			activity.finish();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(final String message) {
		super.onFailure(message);
		activity.showMessage(message);
	}

}

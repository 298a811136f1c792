package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zj360.app.shop.order.TakeOrderViewActivity;

/** 
 * 拨打电话或者点击完成
 */
public final class CallContactOrFinishClickListener implements android.view.View.OnClickListener {
	final TakeOrderViewActivity activity;

	
	public CallContactOrFinishClickListener( TakeOrderViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// loadFailed is true after a failed detail load, so the dialog only closes the page. The phone
		// button clears it so that this click dials.
		if (activity.loadFailed) {
			activity.finish();
			return;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ activity.detail.contact_tel));
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The dialog is hidden even if starting the call threw.
		activity.getDialog().setVisibility(View.GONE);
	}
}

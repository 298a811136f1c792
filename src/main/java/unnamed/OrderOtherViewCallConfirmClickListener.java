/*
 * Handles the confirm button of the other-order detail dialog. After a failed load it finishes the
 * screen; otherwise it dials the order's contact_tel and hides the dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zj360.app.shop.order.OrderOtherViewActivity;

public final class OrderOtherViewCallConfirmClickListener implements View.OnClickListener {
	final OrderOtherViewActivity activity;
    public OrderOtherViewCallConfirmClickListener(OrderOtherViewActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onClick(View v) {
        // loadFailed is set by the load callback's failure path and cleared by the call button, so
        // one dialog serves both cases.
        if (activity.loadFailed) {
            activity.finish();
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + activity.orderDetail.contact_tel));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs after the try, so the dialog hides even if starting the call threw.
            activity.getDialog().setVisibility(View.GONE);
        }
    }
}

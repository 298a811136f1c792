/*
 * Fills the other-order detail screen from the server's JSON reply. The reply is parsed into
 * orderDetail, and creation time, order number, status label, price, contact, menu and time list
 * are then set. There are no reservation, people, room or remark fields here. The loading layout
 * is dismissed and the scroll view shown whether the fill succeeds or throws. A failed request
 * sets loadFailed and shows the message in the dialog.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.order.OrderOtherViewActivity;
import com.zj360.app.shop.type.OrderDetail;
import com.zj360.app.shop.util.Validate;

public final class OrderOtherViewCallback extends CallBack {
	final OrderOtherViewActivity activity;
    public OrderOtherViewCallback(OrderOtherViewActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onSuccess(String json) {
        // A new Gson is built per response. fromJson maps JSON keys onto OrderDetail fields by
        // name.
        Gson gson = new Gson();
        // Any exception, such as a non-numeric status or a null orderDetail, is logged and skips
        // the remaining fields, but the screen is still revealed below.
        try {
            // orderDetail is stored before any view is set, so it stays available to the call
            // buttons even if a later line throws.
            activity.orderDetail = gson.fromJson(json, OrderDetail.class);
            activity.createdText.setText(activity.orderDetail.created_at);
            activity.orderSnText.setText(activity.orderDetail.order_sn);
            if (activity.orderDetail.status != null) {
                // Statuses 2 and 6 share one label, and unknown codes leave statusText unchanged.
                switch (Integer.valueOf(activity.orderDetail.status)) {
                    case 0:
                        activity.statusText.setText("等待付款");
                        break;
                    case 1:
                        activity.statusText.setText("等待消费");
                        break;
                    case 2:
                        activity.statusText.setText("已消费");
                        break;
                    case 3:
                        activity.statusText.setText("退款成功");
                        break;
                    case 4:
                        activity.statusText.setText("已关闭");
                        break;
                    case 5:
                        activity.statusText.setText("退款中");
                        break;
                    case 6:
                        activity.statusText.setText("已消费");
                        break;
                    default:
                        break;
                }
            }
            // The price goes through Validate.subZeroAndDot and is then prefixed with the yuan
            // sign.
            activity.priceText.setText("￥" + Validate.subZeroAndDot(activity.orderDetail.price));
            activity.contactText.setText(activity.orderDetail.contact);
            activity.contactTelText.setText(activity.orderDetail.contact_tel);

            activity.timeText.setText("预购时间：" + activity.orderDetail.created_at);
            // menu and time_list are optional. When either is null, its setter is not called.
            if (activity.orderDetail.menu != null) {
                activity.setMenu(activity.orderDetail.menu);
            }
            if (activity.orderDetail.time_list != null) {
                activity.setTime(activity.orderDetail.time_list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These two calls sit outside the try, so a failed fill still hides the loading layout and
        // shows the filled fields.
        activity.dismissLoadingLayout();
        activity.scrollView.setVisibility(View.VISIBLE);
    }
    @Override
    public final void onFailure(String strMsg) {
        super.onFailure(strMsg);
        // With loadFailed set, the dialog's confirm button finishes the activity rather than calling.
        activity.loadFailed = true;
        activity.dismissLoadingLayout();
        // This path dismisses the loading layout and shows strMsg but does not make scrollView
        // visible.
        activity.showDialog("", strMsg);
    }
}

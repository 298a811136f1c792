/*
 * Fills the food order detail screen from the server's JSON reply. The reply is parsed into the
 * activity's orderDetail, and the text views, menu and time list are then set from it. Numeric
 * status and room_type codes are turned into fixed labels. The loading layout is dismissed and the
 * scroll view shown whether the fill succeeds or throws. On a request failure the activity's
 * loadFailed flag is set and the message goes to the dialog.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.order.FoodOrderViewActivity;
import com.zj360.app.shop.type.OrderDetail;
import com.zj360.app.shop.util.Validate;

public final class FoodOrderViewCallback extends CallBack {
	/**
	 * This is the detail screen that receives the parsed order. Its orderDetail field is later
	 * read by the call buttons.
	 */
	final FoodOrderViewActivity activity;
    public FoodOrderViewCallback(FoodOrderViewActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onSuccess(String json) {
        // A new Gson is built per response. fromJson maps JSON keys onto OrderDetail fields by
        // name.
        Gson gson = new Gson();
        // Any exception, such as a non-numeric code or a null orderDetail, is logged and skips the
        // remaining fields, but the screen is still revealed below.
        try {
            // orderDetail is stored before any view is set, so it stays available to the call
            // buttons even if a later line throws.
            activity.orderDetail = gson.fromJson(json, OrderDetail.class);
            activity.createdText.setText(activity.orderDetail.created_at);
            activity.orderSnText.setText(activity.orderDetail.order_sn);
            if (activity.orderDetail.status != null) {
                // status must be a numeric string, because a non-number throws and aborts the rest
                // of the fill. Codes 2 and 6 share one label, and unknown codes leave statusText
                // unchanged.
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
            // Day and time are joined by one space. A null part appears as the text "null" through
            // string concatenation.
            activity.reserveTimeText.setText(activity.orderDetail.day + " " + activity.orderDetail.time);
            activity.peopleText.setText(activity.orderDetail.people_num);
            // For example, room_type "3" with room_name "A" gives the case 3 label directly
            // followed by "A", with no separator.
            if (activity.orderDetail.room_type != null) {
                // room_type 1 to 5 picks a table or room label placed before room_name. Other
                // values leave roomText as it was.
                switch (Integer.valueOf(activity.orderDetail.room_type)) {
                    case 1:
                        activity.roomText.setText("大厅方桌" + activity.orderDetail.room_name);
                        break;
                    case 2:
                        activity.roomText.setText("大厅圆桌" + activity.orderDetail.room_name);
                        break;
                    case 3:
                        activity.roomText.setText("大包间" + activity.orderDetail.room_name);
                        break;
                    case 4:
                        activity.roomText.setText("小包间" + activity.orderDetail.room_name);
                        break;
                    case 5:
                        activity.roomText.setText("卡间" + activity.orderDetail.room_name);
                        break;
                    default:
                        break;
                }
            }
            // A null or empty remark shows a fixed placeholder instead of a blank field.
            if (activity.orderDetail.remark != null && activity.orderDetail.remark.length() > 0) {
                activity.remarkText.setText(activity.orderDetail.remark);
            } else {
                activity.remarkText.setText("无");
            }

            // created_at appears twice: raw in createdText, and after a fixed prefix in timeText.
            activity.timeText.setText("预购时间：" + activity.orderDetail.created_at);
            // menu and time_list are optional. When either is null, setMenu or setTime is not
            // called and that section is left untouched.
            if (activity.orderDetail.menu != null) {
                activity.setMenu(activity.orderDetail.menu);
            }
            if (activity.orderDetail.time_list != null) {
                activity.setTime(activity.orderDetail.time_list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These two calls sit outside the try, so a parse or format failure still hides the
        // loading layout and shows whatever fields were filled.
        activity.dismissLoadingLayout();
        activity.scrollView.setVisibility(View.VISIBLE);
    }
    @Override
    public final void onFailure(String strMsg) {
        super.onFailure(strMsg);
        // With loadFailed set, the dialog's confirm button closes the activity instead of placing a
        // call.
        activity.loadFailed = true;
        activity.dismissLoadingLayout();
        // This path dismisses the loading layout and shows strMsg but does not make scrollView
        // visible.
        activity.showDialog("", strMsg);
    }
}

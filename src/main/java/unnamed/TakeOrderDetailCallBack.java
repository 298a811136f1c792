/*
 * Fills TakeOrderViewActivity with a takeout order's details, parsed from JSON into
 * activity.detail. It maps the numeric status to a label and decides whether extraContainer is
 * shown. Any exception while parsing or filling views is caught and reported with one message, and
 * in every case the loading layout is dismissed and the scroll view shown. On failure it sets
 * loadFailed, so the dialog's confirm click finishes the page instead of dialing.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.order.TakeOrderViewActivity;
import com.zj360.app.shop.type.TakeOutDetail;
import com.zj360.app.shop.util.Validate;

/** 
 * 外卖订单详情请求回调
 */
public final class TakeOrderDetailCallBack extends CallBack {
final TakeOrderViewActivity activity;
	
    public TakeOrderDetailCallBack( TakeOrderViewActivity activity) {
    	this.activity = activity;
    }
	
	@Override
	public final void onSuccess(String result) {
		
		
		Gson gson = new Gson();
		try {
			activity.detail = gson.fromJson(result, TakeOutDetail.class);
			activity.createdText.setText(activity.detail.created_at);
			activity.orderSnText.setText(activity.detail.order_sn);
			if(activity.detail.status!= null){
				// status is a string. Integer.valueOf throws on non-numeric text, which goes to
				// the catch below and leaves the later fields unfilled.
				switch (Integer.valueOf(activity.detail.status)) {
				case 0:
					// For status 0, an order whose type is the online payment label is shown as
					// awaiting payment with extraContainer hidden. Any other type is shown as
					// awaiting confirmation with extraContainer visible.
					if (activity.detail.type.equals("在线支付")) {
						activity.statusText.setText("待付款");
						activity.extraContainer.setVisibility(View.GONE);
					} else {
						activity.statusText.setText("待确认");
                        activity.extraContainer.setVisibility(View.VISIBLE);
					}

					break;
				case 1:
					activity.statusText.setText("待确认");
					activity.extraContainer.setVisibility(View.VISIBLE);
					break;
				case 7:
					activity.statusText.setText("配送中");
					activity.extraContainer.setVisibility(View.GONE);
					break;
				case 8:
					activity.statusText.setText("已完成");
					activity.extraContainer.setVisibility(View.GONE);
					break;
				case 9:
					activity.statusText.setText("已完成");
					activity.extraContainer.setVisibility(View.GONE);
					break;
				case -1:
					activity.statusText.setText("已取消");
					activity.extraContainer.setVisibility(View.GONE);
					break;
				case -2:
					activity.statusText.setText("已取消");
					activity.extraContainer.setVisibility(View.GONE);
					break;
				case -3:
					activity.statusText.setText("已取消");
					activity.extraContainer.setVisibility(View.GONE);
					break;

				// Any status not listed, such as 5, falls here and is shown as cancelled.
				default:
					activity.statusText.setText("已取消");
					activity.extraContainer.setVisibility(View.GONE);
					break;
				}
				
			}
			
			activity.priceText.setText("￥"+Validate.subZeroAndDot(activity.detail.price));
			activity.contactText.setText(activity.detail.contact);
			activity.receiverText.setText(activity.detail.contact);
			activity.contactTelText.setText(activity.detail.contact_tel);
			activity.deliveryText.setText(activity.detail.arrive_datetime);
			activity.addressText.setText(activity.detail.address);
			activity.invoiceText.setText(activity.detail.invoice_title);
			if(activity.detail.invoice_title!= null&& activity.detail.invoice_title.length()>0){
				activity.invoiceText.setText(activity.detail.invoice_title);
			} else {
				activity.invoiceText.setText("无");
			}
			
			if(activity.detail.remark!= null && activity.detail.remark.length()>0){
				activity.remarkText.setText(activity.detail.remark);
			} else {
				activity.remarkText.setText("无");
			}
			if(activity.detail.menu!= null){
				activity.setMenu(activity.detail.menu);
			}
			// A null time_list throws here and is reported by the catch. An empty list shows only
			// the creation time.
			if(activity.detail.time_list.size()==0){
				activity.timeText.setText("提交时间："+ activity.detail.created_at);
			} else {
				TakeOrderViewActivity.showTimeInfo(activity, activity.detail.time_list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.showMessage("服务器返回数据有误");
		}

		// These lines run after both the success and the catch path, so a parse error still
		// reveals whatever part of the page was filled.
		activity.dismissLoadingLayout();
		activity.scrollView.setVisibility(View.VISIBLE);
	}	

	@Override
	public final void onFailure(String strMsg) {
		super.onFailure(strMsg);
		// This is set before the dialog opens, so the dialog's confirm click closes the activity
		// rather than placing a call.
		activity.loadFailed = true;
		activity.dismissLoadingLayout();
		activity.showDialog("", strMsg);
	}
}

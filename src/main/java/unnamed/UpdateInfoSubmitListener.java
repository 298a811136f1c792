/*
 * Validates the update-info form and sends the address, contact and emailEdit values to the update
 * request, whose result goes to activity.updateCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.user.UpdateInfoActivity;

public final class UpdateInfoSubmitListener implements View.OnClickListener {
	final UpdateInfoActivity activity;

    public UpdateInfoSubmitListener(final UpdateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
    	final String address = activity.addressEdit.getText().toString().trim();
        final String contact = activity.contactEdit.getText().toString().trim();
        final String email = activity.emailEdit.getText().toString().trim();
    	//提交更新
        if (TextUtils.isEmpty(contact)) {
        	activity.showMessage("请填写联系方式");
        } else if (TextUtils.isEmpty(email)) {
        	activity.showMessage("请填写接单电话");
        } else{
        	 new Api(activity.updateCallBack, activity.mApp).update_info(address,contact,email); 
        } 
    }
}

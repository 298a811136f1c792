package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.user.SigninAcivity;

public final class SigninShopApplyClickListener implements View.OnClickListener {
    final SigninAcivity activity;

    public SigninShopApplyClickListener(final SigninAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The dialog is hidden in every branch. No sign-in yet, a null status, or any status other
        // than "0" or "9", also opens the shop application screen.
        if (activity.userInfo == null || activity.userInfo.status == null) {
            activity.getDialog().setVisibility(View.GONE);
            final Intent intent = new Intent(activity.mActivity, ShopApplyAcivity.class);
            activity.startActivity(intent);
        }else if(activity.userInfo.status.equals("0") || activity.userInfo.status.equals("9")){
        	activity.getDialog().setVisibility(View.GONE);
        }else{
        	activity.getDialog().setVisibility(View.GONE);
            final Intent intent = new Intent(activity.mActivity, ShopApplyAcivity.class);
            activity.startActivity(intent);
        }
        
    }
}

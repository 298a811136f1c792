package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.user.SigninAcivity;

public final class ShopApplyOrSignInClickListener implements View.OnClickListener {
  final MainActivity activity;

  public ShopApplyOrSignInClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent;
    // dialogAction 1 is set when the info failure mentions 申请, and opens shop application. Otherwise the
    // token is cleared and sign-in opens. Both paths finish.
    if(this.activity.dialogAction == 1) {
      intent = new Intent(this.activity.mContext, ShopApplyAcivity.class);
      this.activity.startActivity(intent);
    } else {
      this.activity.mApp.setPreference("local.zj360.shop.token", "");
      intent = new Intent(this.activity.mContext, SigninAcivity.class);
      this.activity.startActivity(intent);
    }

    this.activity.finish();
  }
}

/*
 * Click handler that opens shop settings: user types "3", "301" and "302" get ShopSettingAcivity,
 * while any other or null type gets ShopSettingOtherActivity with notice and hours_between extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.shop.ShopSettingAcivity;
import com.zj360.app.shop.shop.ShopSettingOtherActivity;

public final class ShopSettingClickListener implements View.OnClickListener {
  final MainActivity activity;

  public ShopSettingClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    if(this.activity.userType == null || !this.activity.userType.equals("3") && !this.activity.userType.equals("301") && !this.activity.userType.equals("302")) {
      // Reads userInfo, which UserInfoCallBack assigns from the info response, so this branch
      // relies on that response having been parsed.
      intent.putExtra("notice", this.activity.userInfo.notice);
      intent.putExtra("hours_between", this.activity.userInfo.hours_between);
      intent.setClass(this.activity.mContext, ShopSettingOtherActivity.class);
    } else {
      intent.setClass(this.activity.mContext, ShopSettingAcivity.class);
    }

    this.activity.startActivity(intent);
  }
}

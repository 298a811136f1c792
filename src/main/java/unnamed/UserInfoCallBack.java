package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.R;
import com.zj360.app.shop.type.UserInfo;
import com.zj360.app.shop.util.AsyncImageUtils;

public final class UserInfoCallBack extends CallBack {
  final MainActivity activity;

  public UserInfoCallBack(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String response) {
    Gson gson = new Gson();

    try {
      this.activity.userInfo = gson.fromJson(response, UserInfo.class);
      // The name goes to ui_pending. The address goes to ui_shipped, where + "" turns
      // a null address into "null".
      this.activity.ui_pending.setText(this.activity.userInfo.name);
      this.activity.ui_shipped.setText(this.activity.userInfo.address + "");
      AsyncImageUtils.setImagePicasso(this.activity.mContext, this.activity.ui_avatar, this.activity.userInfo.cover, R.drawable.default_avatar);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Runs even after a parse failure, so the loading layout never stays up on success.
    this.activity.dismissLoadingLayout();
    this.activity.scrollView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onFailure(String response) {
    super.onFailure(response);
    this.activity.dismissLoadingLayout();
    // A reply containing 申请 sets dialogAction 1 and shows it, so the dialog leads to the shop
    // application. Any other reply sets 2 and asks for sign-in again.
    if(response.contains("申请")) {
      this.activity.dialogAction = 1;
      this.activity.showDialog("", response, "");
    } else {
      this.activity.dialogAction = 2;
      this.activity.showDialog("", "用户状态失效请重新登录", "");
    }

  }
}

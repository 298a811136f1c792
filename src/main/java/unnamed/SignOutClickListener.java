/*
 * Sign-out handler: it calls bind_push with flag 0 for the stored push ids, clears the stored
 * token, opens sign-in and finishes the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.user.SigninAcivity;

public final class SignOutClickListener implements View.OnClickListener {
  final MainActivity activity;

  public SignOutClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Api api = new Api(null, this.activity.mApp);
    // Passes 0 where the push-bind broadcast passes 1, with the same push ids.
    api.bind_push(this.activity.pushUserId, this.activity.pushChannelId, 0);
    // The token preference is cleared before sign-in opens, the same step
    // SignOutFinishClickListener takes.
    this.activity.mApp.setPreference("local.zj360.shop.token", "");
    Intent intent = new Intent(this.activity.mContext, SigninAcivity.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}

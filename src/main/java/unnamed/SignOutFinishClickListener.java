/*
 * Click handler that clears the stored token preference and finishes the main activity, without
 * opening sign-in or calling the push API.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.MainActivity;

public final class SignOutFinishClickListener implements View.OnClickListener {
  final MainActivity activity;

  public SignOutFinishClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.mApp.setPreference("local.zj360.shop.token", "");
    this.activity.finish();
  }
}

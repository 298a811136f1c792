/*
 * Click handler for the update layout's other button: it hides the layout, then either finishes
 * the activity or moves on through gotoMian.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.LoadingActivity;

public final class LoadingDialogClickListener implements View.OnClickListener {
  final LoadingActivity activity;

  public LoadingDialogClickListener(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LoadingActivity.getUpdateLayout(this.activity).setVisibility(View.GONE);
    // With a nonzero force flag, declining closes the activity; VersionCallBack relabels the
    // cancel button in that same case.
    if(this.activity.versionInfo.force != 0) {
      this.activity.finish();
    } else {
      this.activity.gotoMian();
    }

  }
}

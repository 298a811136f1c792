/*
 * Click handler for the update layout that starts the APK download from the version info's URL and
 * then hides that layout.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.LoadingActivity;

public final class DownloadClickListener implements View.OnClickListener {
  final LoadingActivity activity;

  public DownloadClickListener(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // versionInfo must be set before this runs; VersionCallBack assigns it before it makes the
    // update layout visible.
    LoadingActivity.downloadApk(this.activity, this.activity.versionInfo.downloadUrl);
    LoadingActivity.getUpdateLayout(this.activity).setVisibility(View.GONE);
  }
}

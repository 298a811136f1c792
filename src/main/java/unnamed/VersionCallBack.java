package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.mslibs.utils.MsStringUtils;
import com.zj360.app.shop.LoadingActivity;
import com.zj360.app.shop.type.Version;

public final class VersionCallBack extends CallBack {
  final LoadingActivity activity;

  public VersionCallBack(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String response) {
    Gson gson = new Gson();

    try {
      this.activity.versionInfo = gson.fromJson(response, Version.class);
      // A newer server version shows the update layout. An equal or older one, or none, goes
      // straight to main.
      if(this.activity.versionInfo != null && this.activity.versionInfo.version != null
          && compareVersions(this.activity.versionInfo.version, LoadingActivity.getVersionName(this.activity)) > 0) {
        // With a nonzero force, the cancel button reads 退出 instead of its default label.
        if(this.activity.versionInfo.force != 0) {
          this.activity.cancelButton.setText("退出");
        }

        LoadingActivity.getUpdateLayout(this.activity).setVisibility(View.VISIBLE);
      } else {
        this.activity.gotoMian();
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
      // Data that is no version does not block startup either.
      this.activity.gotoMian();
    }

  }

  /** Compares dotted versions part by part as numbers, so 1.10 is newer than 1.9; a missing part is 0. */
  static int compareVersions(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int d = Integer.compare(i < x.length ? MsStringUtils.str2int(x[i]) : 0, i < y.length ? MsStringUtils.str2int(y[i]) : 0);
      if (d != 0) {
        return d;
      }
    }
    return 0;
  }

  @Override
  public final void onFailure(String response) {
    super.onFailure(response);
    // A failed check never blocks startup; it continues to main.
    this.activity.gotoMian();
  }
}

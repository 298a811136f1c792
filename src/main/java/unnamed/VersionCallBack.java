package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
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
      // A newer server version shows the update layout. An equal or older one goes straight to
      // main.
      if(this.activity.versionInfo.version.compareTo(LoadingActivity.getVersionName(this.activity)) > 0) {
        // With a nonzero force, the cancel button reads 退出 instead of its default label.
        if(this.activity.versionInfo.force != 0) {
          this.activity.cancelButton.setText("退出");
        }

        LoadingActivity.getUpdateLayout(this.activity).setVisibility(0);
      } else {
        this.activity.gotoMian();
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }

  }

  @Override
  public final void onFailure(String response) {
    super.onFailure(response);
    // A failed check never blocks startup; it continues to main.
    this.activity.gotoMian();
  }
}

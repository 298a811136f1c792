/*
 * Handler for the loading activity that answers message 1 by building an Api with the activity's
 * version callback and app and calling check_version.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zj360.app.shop.LoadingActivity;
import com.zj360.app.shop.api.Api;

public final class LoadingHandler extends Handler {
  final LoadingActivity activity;

  public LoadingHandler(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    switch(message.what) {
      case 1:
        (new Api(this.activity.versionCallBack, this.activity.mApp)).check_version();
      // Case 1 falls through into this empty default, so that has no effect, and any other message
      // code is ignored.
      default:
    }
  }
}

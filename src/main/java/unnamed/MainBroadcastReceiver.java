/*
 * Broadcast receiver for the main activity that acts on the intent's action: sign-out finishes the
 * activity, a push bind stores the push ids and binds them, the bind and unbind actions start or
 * stop push, and an update reloads user info. Actions are checked in turn and at most one branch
 * runs per broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.api.Api;

public final class MainBroadcastReceiver extends BroadcastReceiver {
  final MainActivity activity;

  public MainBroadcastReceiver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // An action that matches none of the five strings falls through every branch and is ignored.
    if(intent.getAction().equals("com.zj360.shop.user.signout")) {
      this.activity.finish();
    } else if(intent.getAction().equals("com.zj360.shop.takeout.pushonbind")) {
      // The push userid and channelid extras are stored, then bound with flag 1.
      this.activity.pushUserId = intent.getStringExtra("intent.zj360.shop.push.userid");
      this.activity.pushChannelId = intent.getStringExtra("intent.zj360.shop.push.channelid");
      // No callback is passed, so this receiver does not act on the bind result.
      Api bindApi = new Api(null, this.activity.mApp);
      bindApi.bind_push(this.activity.pushUserId, this.activity.pushChannelId, 1);
    } else if(intent.getAction().equals("com.zj360.shop.bindpush")) {
      MainActivity.startPushFor(this.activity);
    } else if(intent.getAction().equals("com.zj360.shop.unbindpush")) {
      // Push is stopped locally first; the server unbind then uses the token carried in the
      // intent's extra, not one stored on the activity.
      MainActivity.stopPush(this.activity);
      (new Api()).unbind_push(intent.getStringExtra("intent.zj360.shop.token"));
    } else if(intent.getAction().equals("com.zj360.shop.update")) {
      // An update broadcast reloads user info through fillCallBack.
      Api infoApi = new Api(this.activity.fillCallBack, this.activity.mApp);
      infoApi.get_Info();
    }

  }
}

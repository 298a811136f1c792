package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushConstants;

/**
 * Turns the push service's bind result into the app broadcast MainActivity listens for.
 */
public final class PushBindReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent bound = new Intent("com.zj360.shop.takeout.pushonbind");
        // Sent to this app only, since MainActivity registers its receiver as not exported.
        bound.setPackage(context.getPackageName());
        bound.putExtra("intent.zj360.shop.push.userid", intent.getStringExtra(PushConstants.EXTRA_USER_ID));
        bound.putExtra("intent.zj360.shop.push.channelid", intent.getStringExtra(PushConstants.EXTRA_CHANNEL_ID));
        context.sendBroadcast(bound);
    }
}

// Stand-in for the Baidu push manager (outside SDK, not served): binds this app and device and
// hands the ids back to the app as a PushConstants.ACTION_RECEIVE broadcast.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public class PushManager {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static Runnable pendingBind;

	/**
	 * Binds asynchronously. The user id and channel id are derived from the API key, the app
	 * package and the device id, so they stay the same for one app on one device.
	 */
	public static void startWork(final Context context, int loginType, String apiKey) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		UUID id = UUID.nameUUIDFromBytes((apiKey + "/" + context.getPackageName() + "/" + device).getBytes());
		final String userId = Long.toString(id.getMostSignificantBits() & Long.MAX_VALUE);
		final String channelId = Long.toString(id.getLeastSignificantBits() & Long.MAX_VALUE);
		stopWork(context);
		pendingBind = new Runnable() {
			@Override
			public void run() {
				pendingBind = null;
				Intent intent = new Intent(PushConstants.ACTION_RECEIVE);
				intent.setPackage(context.getPackageName());
				intent.putExtra(PushConstants.EXTRA_USER_ID, userId);
				intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, channelId);
				context.sendBroadcast(intent);
			}
		};
		handler.post(pendingBind);
	}

	/** Stops: a bind not yet handed back is dropped. */
	public static void stopWork(Context context) {
		if (pendingBind != null) {
			handler.removeCallbacks(pendingBind);
			pendingBind = null;
		}
	}
}

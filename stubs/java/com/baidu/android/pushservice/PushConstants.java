// Stand-in for the Baidu push constants (outside SDK, not served).
package com.baidu.android.pushservice;

public class PushConstants {
	/** startWork's login type: the third argument is the app's API key. */
	public static final int LOGIN_TYPE_API_KEY = 0;

	/** Broadcast to the app's own package carrying a bind result. */
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_CHANNEL_ID = "channel_id";
}

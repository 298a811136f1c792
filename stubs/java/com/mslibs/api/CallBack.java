// Stand-in for the com.mslibs request callback (outside library, not served): Api reports each
// reply here on the main thread.
package com.mslibs.api;

import android.util.Log;

public abstract class CallBack {

	/** The reply's data, as JSON text. */
	public void onSuccess(String response) {
	}

	/** The reply's error message, or a connection failure's. */
	public void onFailure(String message) {
		Log.w("CallBack", "" + message);
	}
}

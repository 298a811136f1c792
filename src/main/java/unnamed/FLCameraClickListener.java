/*
 * Dialog button handler that ignores which button was pressed and hands off to the activity's
 * startCameraIntent().
 */
package unnamed;

import android.content.DialogInterface;

import com.zj360.app.shop.widget.FLActivity;

public final class FLCameraClickListener implements DialogInterface.OnClickListener {
	final FLActivity activity;

	public FLCameraClickListener(final FLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.startCameraIntent();
	}
}

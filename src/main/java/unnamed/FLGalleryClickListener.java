/*
 * Dialog button handler that ignores which button was pressed and calls the activity's
 * startGalleryIntent().
 */
package unnamed;

import android.content.DialogInterface;

import com.zj360.app.shop.widget.FLActivity;

public final class FLGalleryClickListener implements DialogInterface.OnClickListener {
	final FLActivity activity;

	public FLGalleryClickListener(final FLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, final int which) {
		activity.startGalleryIntent();
	}
}

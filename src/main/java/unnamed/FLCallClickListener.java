/*
 * Dialog button handler that places a phone call through the owning FLActivity's mActivity,
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zj360.app.shop.widget.FLActivity;

public final class FLCallClickListener implements DialogInterface.OnClickListener {
    final FLActivity activity;

    private final String phoneNumber;

    public FLCallClickListener(final FLActivity activity, final String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
		// The number is appended unchanged after the tel: scheme, so 12345 gives tel:12345, and
		// ACTION_CALL starts the call directly instead of only opening the dialer.
		final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(new StringBuilder().append("tel:").append(this.phoneNumber).toString()));
        this.activity.mActivity.startActivity(intent);
    }
}

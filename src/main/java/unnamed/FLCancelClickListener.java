/*
 * Dialog button handler whose onClick does nothing, so a press has no effect beyond what the
 * dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import com.zj360.app.shop.widget.FLActivity;

public final class FLCancelClickListener implements DialogInterface.OnClickListener {
	final FLActivity activity;
	
	public FLCancelClickListener(final FLActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final void onClick(DialogInterface dialog, final int which) {
	
	}
}

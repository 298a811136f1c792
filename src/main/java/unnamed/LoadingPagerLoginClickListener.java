/*
 * Click handler on a LoadingPagerItem that opens the sign-in screen and closes the item's hosting
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.user.SigninAcivity;
import com.zj360.app.shop.widget.LoadingPagerItem;

public final class LoadingPagerLoginClickListener implements View.OnClickListener {
    final LoadingPagerItem item;

    public LoadingPagerLoginClickListener(final LoadingPagerItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(item.mContext, SigninAcivity.class);
        this.item.mActivity.startActivity(intent);
        // Finishing the host removes it from the back stack, so Back from sign-in does not return
        // to it.
        this.item.mActivity.finish();
    }
}

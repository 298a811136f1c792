/*
 * Retry button handler for a failed profile load: swaps the tips for a loading layout and requests
 * the profile again, with getInfoCallBack getting the result.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.api.Api;

final class UpdateInfoRetryListener implements View.OnClickListener {
    final UpdateInfoLoadCallback owner;

    UpdateInfoRetryListener(final UpdateInfoLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
    	owner.activity.dismissLoadingLayout();
        owner.activity.showLoadingLayout("努力加载中...");
        new Api(owner.activity.getInfoCallBack, owner.activity.mApp).get_Info();
    }
}

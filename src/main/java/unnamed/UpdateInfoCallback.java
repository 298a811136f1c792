/*
 * Result handler for the profile update request: success shows a confirmation and closes the edit
 * screen, and failure shows the server's error text and keeps the screen open for another try.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.user.UpdateInfoActivity;

public final class UpdateInfoCallback extends CallBack {
    final UpdateInfoActivity activity;

    public UpdateInfoCallback(final UpdateInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(final String responseBody) {
        activity.showMessage("修改信息成功");
        activity.finish();
    }

    @Override
    public final void onFailure(final String errorMessage) {
        super.onFailure(errorMessage);
        activity.showMessage(errorMessage);
    }

}

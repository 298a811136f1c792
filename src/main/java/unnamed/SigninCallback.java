/*
 * Handles the sign-in response: parses a UserInfo, saves its token and category_fid as
 * preferences, opens the main screen, closes sign-in and broadcasts push binding. A JSON error or
 * a request failure shows a message and hides the loading layout instead.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.type.UserInfo;
import com.zj360.app.shop.user.SigninAcivity;

public final class SigninCallback extends CallBack {
    final SigninAcivity activity;

    public SigninCallback(final SigninAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String responseBody) {
        final Gson gson = new Gson();
        try {
            // The parsed object stays on the activity, where SigninShopApplyClickListener later
            // reads its status.
            activity.userInfo = gson.fromJson(responseBody, UserInfo.class);
            activity.dismissLoadingLayout();
            activity.mApp.setPreference("local.zj360.shop.token", activity.userInfo.token);
            // category_fid is turned into text through StringBuilder, so a value of 3 is stored as
            // "3".
            activity.mApp.setPreference("local.zj360.shop.type", new StringBuilder().append(activity.userInfo.category_fid).toString());
            final Intent intent = new Intent(activity.mContext, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            // finish() only schedules closing, so the activity can still send this broadcast
            // afterwards.
            activity.sendBroadcast("com.zj360.shop.bindpush");
        } catch (final JsonSyntaxException e) {
            e.printStackTrace();
            activity.showMessage("服务器返回数据有误");
        }
        // Runs after the try as well, so a JSON syntax error also clears the loading layout.
        activity.dismissLoadingLayout();
    }

    @Override
    public final void onFailure(final String errorMessage) {
        super.onFailure(errorMessage);
        activity.showMessage(errorMessage);
        activity.dismissLoadingLayout();
    }
}

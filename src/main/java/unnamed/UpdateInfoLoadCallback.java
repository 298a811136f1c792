/*
 * Loads the current profile into the update-info form: parses a UserInfo, fills the edit fields
 * and area labels, then hides the loading layout and shows the content. On failure it shows a
 * retry tips layout whose button repeats the request through UpdateInfoRetryListener.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.type.UserInfo;
import com.zj360.app.shop.user.UpdateInfoActivity;

public final class UpdateInfoLoadCallback extends CallBack {
    final UpdateInfoActivity activity;

    public UpdateInfoLoadCallback(final UpdateInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(final String responseBody) {
        final Gson gson = new Gson();
        try {
            activity.userInfo = gson.fromJson(responseBody, UserInfo.class);
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            activity.nameEdit.setText(""+activity.userInfo.name);
            activity.provinceLabel.setText(activity.userInfo.province);
            activity.cityLabel.setText(activity.userInfo.city);
            activity.areaLabel.setText(activity.userInfo.area);
            // busInfo, phone and mobile are written only when non-null, so otherwise each field
            // keeps its earlier text; mobile fills emailEdit.
            if(activity.userInfo.busInfo!=null){
            	activity.addressEdit.setText(activity.userInfo.busInfo);
            }
            if(activity.userInfo.phone!=null){
                activity.contactEdit.setText(activity.userInfo.phone);
            }
            if(activity.userInfo.mobile!=null){
                activity.emailEdit.setText(activity.userInfo.mobile);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every exception from parsing or filling is caught, so these still run and the content is
        // shown, possibly only partly filled.
        activity.dismissLoadingLayout();
        activity.contentScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(final String errorMessage) {
        super.onFailure(errorMessage);
        activity.dismissLoadingLayout();
        // The retry listener gets this callback so it can reach the activity through it.
        activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new UpdateInfoRetryListener(this));
    }
}

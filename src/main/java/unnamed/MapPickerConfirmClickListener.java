/*
 * Confirm handler for MapPickerActivity. With a center point chosen, it broadcasts the point's
 * latitude and longitude, the typed address and the activity's type, then closes the picker. With
 * no center, it only shows an alert and the picker stays open.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.map.MapPickerActivity;

public final class MapPickerConfirmClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        if (this.activity.center == null) {
            this.activity.showAlert("暂未选择地点");
        } else {
            // The address is stored on the activity before the broadcast, so the activity keeps
            // the value that was sent.
            this.activity.address = MapPickerActivity.getAddressEdit(activity).getText().toString();
            if (TextUtils.isEmpty(this.activity.address)) {
                this.activity.address = "未知地点";
            }
            final Intent intent = new Intent().setAction("com.zj360.shop.map.picker");
            intent.putExtra("intent.zj360.shop.map.lat", this.activity.center.latitude);
            intent.putExtra("intent.zj360.shop.map.lng", this.activity.center.longitude);
            intent.putExtra("intent.zj360.shopmap.addr", this.activity.address);
            intent.putExtra("type", this.activity.type);
            this.activity.mContext.sendBroadcast(intent);
            this.activity.finish();
        }
    }
    
    public MapPickerConfirmClickListener(final MapPickerActivity activity) {
        this.activity = activity;
    }
    
    final MapPickerActivity activity;
}

package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.map.MapPickerActivity;
import com.zj360.app.shop.shop.ShopApplyAcivity;

/** 
 * 打开地图选点 点击事件处理类
 */
public final class OpenMapPickerClickListener implements android.view.View.OnClickListener {
	final ShopApplyAcivity activity;

	public OpenMapPickerClickListener( ShopApplyAcivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int cityId = ShopApplyAcivity.getCityId(activity);
		// Id 0 is the placeholder entry, so a city must be picked first. The map then receives
		// the city and area names.
		if (cityId == 0) {
			activity.showMessage("请先选择城市！");
		} else {
			Intent intent = new Intent(activity.mContext, MapPickerActivity.class);
			intent.putExtra("intent.zj360.shopmap.addr", ShopApplyAcivity.getCityName(activity));
			intent.putExtra("intent.zj360.shop.map.area", ShopApplyAcivity.getAreaName(activity));
			activity.startActivity(intent);
		}
	}
}

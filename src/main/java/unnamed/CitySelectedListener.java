/*
 * Reacts to a spinner selection by reading activity.provinces at the chosen position. Its text is
 * always stored as the province name. For an entry with a non-zero id, the province id is also
 * stored and that province's cities are requested.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.shop.ShopApplyAcivity;


public final class CitySelectedListener implements AdapterView.OnItemSelectedListener {
	final ShopApplyAcivity activity;

	public CitySelectedListener(final ShopApplyAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ShopApplyAcivity.setProvinceName(activity, activity.provinces.get(position).toString());
		// An entry with id 0 stores only its name and sends no request, so the city spinner keeps
		// its current list.
		if (activity.provinces.get(position).id != 0) {
			ShopApplyAcivity.setProvinceId(activity, activity.provinces.get(position).id);
			// The reply is handled through activity.cityCallBack.
			Api api = new Api(activity.cityCallBack, activity.mApp);
			api.get_city(ShopApplyAcivity.getProvinceId(activity));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}

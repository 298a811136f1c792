/*
 * Reacts to a spinner selection by reading activity.cities at the chosen position. The entry's
 * text is always stored as the city name. Only an entry with a non-zero id also stores the city id
 * and requests that city's areas.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.shop.ShopApplyAcivity;


public final class AreaSelectedListener implements AdapterView.OnItemSelectedListener {
	final ShopApplyAcivity activity;

	public AreaSelectedListener(final ShopApplyAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ShopApplyAcivity.setCityName(activity, activity.cities.get(position).toString());
		// Id 0 is the placeholder that CityListCallBack puts at index 0, so picking it sends no
		// request.
		if (activity.cities.get(position).id != 0) {
			ShopApplyAcivity.setCityId(activity, activity.cities.get(position).id);
			// The reply is handled through activity.areaCallBack.
			Api api = new Api(activity.areaCallBack, activity.mApp);
			api.get_area(ShopApplyAcivity.getCityId(activity));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}

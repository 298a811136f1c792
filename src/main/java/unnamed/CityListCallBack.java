/*
 * Handles the city-list reply for ShopApplyAcivity. The body is parsed into activity.cities as
 * CityType objects, an entry with id 0 is put at index 0, and the list is bound to the city
 * spinner. The area spinner gets the adapter from getSpinnerAdapter in place of any earlier area
 * list. AreaSelectedListener reads activity.cities by the same positions, so the order must match
 * the adapter.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.type.CityType;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CityListCallBack extends CallBack {
	final ShopApplyAcivity activity;

	public CityListCallBack(final ShopApplyAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		Gson g = new Gson();
		// The TypeToken subclass keeps ArrayList<CityType>'s element type, so Gson builds CityType
		// objects rather than generic maps.
		Type t = new CityListTypeToken(this).getType();
		try {
			activity.cities = g.fromJson(result, t);
			// An empty body parses to null, which stands for an empty list.
			if (activity.cities == null) {
				activity.cities = new ArrayList<CityType>();
			}
			// For example, a reply of three cities becomes four entries, with the server data at
			// positions 1 to 3.
			CityType city = new CityType();
			city.id = 0;
			city.name = "--请选择城市--";
			activity.cities.add(0, city);
			if (activity.cities.size() > 0) {
				ArrayAdapter<CityType> spinnerAdapter = new ArrayAdapter<CityType>(activity.mActivity, R.layout.ms_spinner_item, activity.cities);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				ShopApplyAcivity.getCitySpinner(activity).setAdapter(spinnerAdapter);
				ShopApplyAcivity.getAreaSpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
			}else{
				ShopApplyAcivity.getProvinceSpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
				ShopApplyAcivity.getCitySpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
				ShopApplyAcivity.getAreaSpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
			}
		} catch (JsonSyntaxException e) {
			// A malformed body is only logged; activity.cities and both spinners keep their
			// previous state, because the assignment never ran.
			e.printStackTrace();
		}
	}
	
}

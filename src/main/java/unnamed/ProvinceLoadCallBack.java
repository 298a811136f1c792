/*
 * Turns the province list response into the province spinner of ShopApplyAcivity. Gson parses the
 * JSON into activity.provinces, and a placeholder entry is put first. The province spinner then
 * gets a new adapter over that list, while the city and area spinners are reset to the shared
 * spinner adapter. Afterwards the loading layout is dismissed and the scroll view shown, even when
 * parsing failed.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.type.ProvinceType;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** 
 * 省份列表请求回调
 */
public final class ProvinceLoadCallBack extends CallBack {
	final ShopApplyAcivity activity;

	public ProvinceLoadCallBack( ShopApplyAcivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(String result) {
		Gson gson = new Gson();
		// A token subclass is needed because a plain class literal would lose the ProvinceType
		// element type, and Gson would then build generic maps instead of ProvinceType objects.
		Type type = new ProvinceListTypeToken(this).getType();
		try {
			activity.provinces = gson.fromJson(result, type);
			// An empty body parses to null, which stands for an empty list.
			if (activity.provinces == null) {
				activity.provinces = new ArrayList<ProvinceType>();
			}
			// A placeholder with id 0 goes at index 0. The submit listener treats province id 0 as
			// "not chosen".
			ProvinceType province = new ProvinceType();
			province.id = 0;
			province.name = "--请选择省份--";
			activity.provinces.add(0, province);
			if (activity.provinces.size() > 0) {
				ArrayAdapter<ProvinceType> adapter = new ArrayAdapter<ProvinceType>(activity.mActivity, R.layout.region_spinner_item_layout, activity.provinces);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// City and area depend on the chosen province, so both are reset to the shared
				// adapter whenever the province list is loaded.
				ShopApplyAcivity.getProvinceSpinner(activity).setAdapter(adapter);
				ShopApplyAcivity.getCitySpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
				ShopApplyAcivity.getAreaSpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
			} else {
				ShopApplyAcivity.getProvinceSpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
			    ShopApplyAcivity.getCitySpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
			    ShopApplyAcivity.getAreaSpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
			}
		} catch (JsonSyntaxException e) {
			// On malformed JSON the spinners are left as they were. The lines below still run, so
			// the form is not left hidden behind the loading view.
			e.printStackTrace();
		}
		
		activity.dismissLoadingLayout();
		ShopApplyAcivity.getScrollView(activity).setVisibility(View.VISIBLE);
	}
}

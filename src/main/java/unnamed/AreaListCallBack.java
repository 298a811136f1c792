/*
 * Handles the area-list reply for ShopApplyAcivity. The JSON body is parsed into activity.areas as
 * AreaType objects, and an entry with id 0 is put in front. The list is then bound to the area
 * spinner through an ArrayAdapter. DistrictSelectedListener later reads the same activity.areas by
 * spinner position, so the list and the adapter must keep the same order. A malformed body leaves
 * the adapter unchanged and shows a fixed message.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.type.AreaType;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AreaListCallBack extends CallBack {
	final ShopApplyAcivity activity;

	public AreaListCallBack(final ShopApplyAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		Gson g = new Gson();
		// Subclassing TypeToken keeps the element type of ArrayList<AreaType>; a plain
		// ArrayList.class would make Gson build generic maps instead of AreaType objects.
		Type t = new AreaListTypeToken(this).getType();
		try {
			activity.areas = g.fromJson(result, t);
			// An empty body parses to null, which stands for an empty list.
			if (activity.areas == null) {
				activity.areas = new ArrayList<AreaType>();
			}
			// For example, a reply of two areas becomes a list of three, with the server entries
			// at positions 1 and 2.
			AreaType area = new AreaType();
			area.id = 0;
			area.name = "--请选择区域--";
			activity.areas.add(0, area);
			if (activity.areas.size() > 0) {
				// ArrayAdapter shows each item's toString() as its row text.
				ArrayAdapter<AreaType> spinnerAdapter = new ArrayAdapter<AreaType>(activity.mActivity, R.layout.ms_spinner_item, activity.areas);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				ShopApplyAcivity.getAreaSpinner(activity).setAdapter(spinnerAdapter);
			}else{
				ShopApplyAcivity.getProvinceSpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
				ShopApplyAcivity.getCitySpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
				ShopApplyAcivity.getAreaSpinner(activity).setAdapter(ShopApplyAcivity.getSpinnerAdapter(activity));
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			activity.showMessage("服务器返回数据有误");
		}
	}
	
}

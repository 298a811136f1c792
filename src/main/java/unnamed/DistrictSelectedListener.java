/*
 * Stores the area picked on the spinner, both its display text and its id, on ShopApplyAcivity; no
 * request follows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zj360.app.shop.shop.ShopApplyAcivity;


public final class DistrictSelectedListener implements AdapterView.OnItemSelectedListener {
	final ShopApplyAcivity activity;

	public DistrictSelectedListener(final ShopApplyAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// With a non-empty list, position indexes activity.areas directly, which assumes the
		// spinner's adapter was built from that same list; an empty list falls back to a fixed
		// label.
		if (activity.areas.size() != 0) {
			ShopApplyAcivity.setAreaName(activity, activity.areas.get(position).toString());
		} else {
			ShopApplyAcivity.setAreaName(activity, "全市");
		}
		// Choosing the placeholder at position 0, or an empty list, stores area id 0.
		ShopApplyAcivity.setAreaId(activity, activity.areas.size() != 0 ? activity.areas.get(position).id : 0);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}

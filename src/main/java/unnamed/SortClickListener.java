/*
 * Click handler on ShopApplyAcivity that opens ShopSortAcivity with an explicit intent. The intent
 * carries no extras, and startActivity requests no result back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.shop.ShopApplyAcivity;
import com.zj360.app.shop.shop.ShopSortAcivity;

public final class SortClickListener implements View.OnClickListener {
	final ShopApplyAcivity activity;

	public SortClickListener(final ShopApplyAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent sortIntent = new Intent(activity.mContext, ShopSortAcivity.class);
		activity.startActivity(sortIntent);
	}

}

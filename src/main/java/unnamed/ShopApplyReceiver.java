/*
 * Copies broadcast extras into ShopApplyAcivity's fields and labels, choosing the branch by the
 * intent's action. A map pick sets the address, latitude and longitude. A food category sets
 * foodType and its label, a bank pick sets bankName, and a type pick sets registerType. An action
 * that matches none of the four is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zj360.app.shop.shop.ShopApplyAcivity;

public final class ShopApplyReceiver extends BroadcastReceiver {
	final ShopApplyAcivity activity;
	
	public ShopApplyReceiver(final ShopApplyAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("com.zj360.shop.map.picker")) {
			activity.detailAddress = intent.getStringExtra("intent.zj360.shopmap.addr");
			// A missing coordinate extra reads as 0.
			activity.latitude = intent.getDoubleExtra("intent.zj360.shop.map.lat", 0);
			activity.longitude = intent.getDoubleExtra("intent.zj360.shop.map.lng", 0);
			activity.locationText.setText(activity.detailAddress);
		} else if (intent.getAction().equals("com.zj360.shop.food_category")) {
			// A missing food_id reads as 0 while the label takes whatever food_name holds.
			activity.foodType = intent.getIntExtra("food_id", 0);
			activity.foodCategoryText.setText(intent.getStringExtra("food_name"));
		} else if(intent.getAction().equals("com.zj360.shop.bank_category")) {
			activity.bankName = intent.getStringExtra("bank_name");
			activity.bankText.setText(activity.bankName);
		} else if(intent.getAction().equals("com.zj360.shop.type")) {
			activity.registerType = intent.getIntExtra("type", 0);
			// Only types 1 and 2 have a label; any other value is stored but leaves typeText as it
			// was.
			if(activity.registerType == 1) {
				activity.typeText.setText("个人");
			} else if(activity.registerType == 2) {
				activity.typeText.setText("公司");
			}
		}
	}
	
}

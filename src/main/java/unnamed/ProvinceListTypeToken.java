/*
 * Subclasses TypeToken so that getType() yields the full generic ArrayList<ProvinceType> for Gson.
 * The owner reference is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zj360.app.shop.type.ProvinceType;

import java.util.ArrayList;

final class ProvinceListTypeToken extends TypeToken<ArrayList<ProvinceType>> {
	final ProvinceLoadCallBack owner;
	
	ProvinceListTypeToken(ProvinceLoadCallBack owner) {
		this.owner = owner;
	}
}

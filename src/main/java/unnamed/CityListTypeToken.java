/*
 * Gives Gson the full generic type ArrayList<CityType>, element type included, for the city-list
 * reply in CityListCallBack.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zj360.app.shop.type.CityType;

import java.util.ArrayList;

final class CityListTypeToken extends TypeToken<ArrayList<CityType>> {
	final CityListCallBack callBack;

	CityListTypeToken(final CityListCallBack callBack) {
		this.callBack = callBack;
	}
	
}

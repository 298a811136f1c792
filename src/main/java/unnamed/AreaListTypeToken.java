/*
 * Gives Gson the full generic type ArrayList<AreaType>, element type included, for the area-list
 * reply in AreaListCallBack.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zj360.app.shop.type.AreaType;

import java.util.ArrayList;

final class AreaListTypeToken extends TypeToken<ArrayList<AreaType>> {
	final AreaListCallBack callBack;

	AreaListTypeToken(final AreaListCallBack callBack) {
		this.callBack = callBack;
	}
	
}

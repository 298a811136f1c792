/*
 * Gives Gson the generic type ArrayList<CategoryType>, element type included, for parsing the
 * category reply in FoodCategoryCallBack.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zj360.app.shop.type.CategoryType;

import java.util.ArrayList;

final class FoodCategoryTypeToken extends TypeToken<ArrayList<CategoryType>> {
	final FoodCategoryCallBack callBack;

	FoodCategoryTypeToken(final FoodCategoryCallBack callBack) {
		this.callBack = callBack;
	}
	
}

/*
 * Click handler bound to one category row. It passes the stored TextView and CategoryType to
 * ShopFoodAcivity.selectedSort and ignores the clicked view argument.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zj360.app.shop.shop.ShopFoodAcivity;
import com.zj360.app.shop.type.CategoryType;

public final class CategoryClickListener implements View.OnClickListener {
	final ShopFoodAcivity activity;

	private final CategoryType category;
	
	private final TextView view;

	public CategoryClickListener(final ShopFoodAcivity activity, TextView view, CategoryType category) {
		this.activity = activity;
		this.view = view;
		this.category = category;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectedSort(view, category);
	}

}

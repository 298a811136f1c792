/*
 * Click handler bound to one bank-name row. It passes the stored TextView and name to
 * ShopBankAcivity.selectedSort, using the stored view rather than the clicked one.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zj360.app.shop.shop.ShopBankAcivity;

public final class SortTextClickListener implements View.OnClickListener {
	final ShopBankAcivity activity;

	private final String sortName;
	
	private final TextView view;

	public SortTextClickListener(final ShopBankAcivity activity, TextView view, String sortName) {
		this.activity = activity;
		this.view = view;
		this.sortName = sortName;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectedSort(view, sortName);
	}

}

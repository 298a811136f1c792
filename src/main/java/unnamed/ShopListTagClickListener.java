/*
 * Click listener for a ShopList that reads the clicked view's tag as an int, so the tag must be a
 * non-null Integer, and takes no other action.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.list.ShopList;

public final class ShopListTagClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        final int i = (int)view.getTag();
        switch (i) {
            default:break;
        }
    }

    final ShopList list;

    public ShopListTagClickListener(final ShopList list) {
        this.list = list;
    }
}

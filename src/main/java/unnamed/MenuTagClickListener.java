/*
 * Click listener for a MenuList that reads the clicked view's tag as an int, so the tag must be a
 * non-null Integer, and takes no other action.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.list.MenuList;

public final class MenuTagClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        switch ((int)view.getTag()) {
            default:break;
        }
    }

    final MenuList list;

    public MenuTagClickListener(final MenuList list) {
        this.list = list;
    }
}

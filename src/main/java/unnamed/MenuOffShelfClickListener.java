/*
 * Off-shelf handler for one dish in a MenuList: it sends updateFoodSetting with code 2 for the
 * item captured at construction, reporting through the list's actionCallBack.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.list.MenuList;
import com.zj360.app.shop.type.ShopType;

public final class MenuOffShelfClickListener implements View.OnClickListener
{
    private final ShopType.shop shop;

    @Override
    public final void onClick(final View view) {
        new Api(this.list.actionCallBack, MenuList.getApp(list)).updateFoodSetting(shop.id, 2); // 下架
        // Status 2 selects the off-shelf message in MenuOperationCallback.
        this.list.status = 2;
    }

    public MenuOffShelfClickListener(final MenuList list, final ShopType.shop shop) {
        this.shop = shop;
        this.list = list;
    }

    final MenuList list;
}

/*
 * Delete handler for one product in a ShopList: it sends updateProductSetting with code 3 for the
 * item captured at construction, reporting through the list's updateCallBack.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.list.ShopList;
import com.zj360.app.shop.type.ShopType;

public final class ShopDeleteClickListener implements View.OnClickListener
{
    private final ShopType.shop shop;

    @Override
    public final void onClick(final View view) {
        new Api(this.list.updateCallBack, ShopList.getApp(list)).updateProductSetting(shop.id, 3); // 删除
        // shopStatus 3 selects the delete message in ShopOperationCallback.
        this.list.shopStatus = 3;
    }

    public ShopDeleteClickListener(final ShopList list, final ShopType.shop shop) {
        this.shop = shop;
        this.list = list;
    }

    final ShopList list;
}

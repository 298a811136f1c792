/*
 * Response handler for product shelf and delete requests. On success it shows a message chosen by
 * the list's shopStatus, which the shop click listeners set, and refreshes the list; on failure it
 * shows the error and hides the loading layout.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.list.ShopList;
import com.zj360.app.shop.widget.FLActivity;

public final class ShopOperationCallback extends CallBack
{
    @Override
    public final void onSuccess(final String s) {
        // Any shopStatus other than 1, 2 or 3 gets the generic text.
        if (this.list.shopStatus == 2) {
            this.list.showMessage("商品下架成功");
        } else if (this.list.shopStatus == 1) {
            this.list.showMessage("商品上架成功");
        } else if (this.list.shopStatus == 3) {
            this.list.showMessage("商品删除成功");
        } else {
            this.list.showMessage("商品操作成功");
        }
        this.list.refresh();
    }

    @Override
    public final void onFailure(final String error) {
        this.list.showMessage(error);
        ((FLActivity) this.list.mActivity).dismissLoadingLayout();
    }

    final ShopList list;

    public ShopOperationCallback(final ShopList list) {
        this.list = list;
    }
}

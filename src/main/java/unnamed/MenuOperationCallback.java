/*
 * Response handler for dish shelf and delete requests. On success it shows a message chosen by the
 * list's status, which the menu click listeners set, and refreshes the list; on failure it shows
 * the error and hides the loading layout.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.list.MenuList;
import com.zj360.app.shop.widget.FLActivity;

/**
 * 菜品操作
 * 
 */
public final class MenuOperationCallback extends CallBack
{
    @Override
    public final void onSuccess(final String result) {
        // Any status other than 1, 2 or 3 gets the generic text.
        if (this.list.status == 2) {
            this.list.showMessage("菜品下架成功");
        } else if (this.list.status == 1) {
            this.list.showMessage("菜品上架成功");
        } else if (this.list.status == 3) {
            this.list.showMessage("菜品删除成功");
        } else {
            this.list.showMessage("菜品操作成功");
        }
        this.list.refresh();
    }

    @Override
    public final void onFailure(final String error) {
        this.list.showMessage(error);
        ((FLActivity) this.list.mActivity).dismissLoadingLayout();
    }

    final MenuList list;

    public MenuOperationCallback(final MenuList list) {
        this.list = list;
    }
}

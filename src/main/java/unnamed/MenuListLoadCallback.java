/*
 * Network callback for a MenuList page: it parses the JSON into ShopType, replaces or extends the
 * list's rows, updates the paging flags, then ends the refresh and hides the loading layout. A
 * JSON syntax error goes through onFailure and returns early, so the rows stay untouched.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.list.MenuList;
import com.zj360.app.shop.type.ShopType;
import com.zj360.app.shop.widget.FLActivity;

import java.util.ArrayList;

/**
 * 菜品列表
 *
 */
public final class MenuListLoadCallback extends CallBack // 加载数据时的回调
{
    @Override
    public final void onSuccess(final String s) { // 解析json数据

        Gson gson = new Gson();
        ShopType menus = null;
        ArrayList<ShopType.shop> items = null;
        try {
            menus = gson.fromJson(s, ShopType.class);
            if (menus != null && menus.items != null) {
                items = menus.items;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            onFailure("服务器返回数据有误");
            return;
        }

        // Cases 1 and 2 have no break: they clear both lists and fall into case 3, while case 3
        // alone appends to what is there; other actionTypes add nothing.
        switch (this.list.actionType) { // 对数据的具体操作
            case 1:
            case 2:
                this.list.mLVIsList.clear();
                this.list.mDataList.clear();

            case 3:
                if (items != null) {
                    this.list.mDataList.addAll(items);
                    if (items.size() < 10 && items.size() >= 0) {
                        this.list.reachedEnd = true;
                    }
                    // 标识结束
                    this.list.mDataList.add("bottom");
                }
                break;
            default:
                break;
        }

        // Example with mPerpage 20: 20 items turn more-page on and clear reachedEnd; 12 items turn
        // it off and leave reachedEnd as before, since 12 is not under 10.
        if (items != null && items.size() >= this.list.mPerpage) {
            this.list.setMorePage(true);
            this.list.reachedEnd = false; // 允许加载
        } else {
            this.list.setMorePage(false);
        }

        this.list.setFinish();

        ((FLActivity) this.list.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(final String e) {
        this.list.showMessage(e);
        ((FLActivity) this.list.mActivity).dismissLoadingLayout();

    }

    final MenuList list;

    public MenuListLoadCallback(final MenuList list) {
        this.list = list;
    }
}

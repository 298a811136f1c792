/*
 * Network callback for a ShopList page: it parses the JSON into ShopType, replaces or extends the
 * list's rows followed by a "bottom" marker, updates the paging flags, then ends the refresh and
 * hides the loading layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.list.ShopList;
import com.zj360.app.shop.type.ShopType;
import com.zj360.app.shop.widget.FLActivity;

import java.util.ArrayList;

public final class ShopListLoadCallback extends CallBack
{
    @Override
    public final void onSuccess(final String s) {

        Gson gson = new Gson();
        ShopType shops = null;
        ArrayList<ShopType.shop> items = null;
        try {
            // If the JSON does not parse, the list stays as it was and the failure is shown.
            shops = gson.fromJson(s, ShopType.class);
            if (shops != null && shops.items != null) {
                items = shops.items;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            onFailure("服务器返回数据有误");
            return;
        }

        // Cases 1 and 2 have no break: they clear both lists and fall into case 3, while case 3
        // alone appends to what is there; other actionTypes add nothing.
        switch (this.list.actionType) {
            case 1:
            case 2:
                this.list.mLVIsList.clear();
                this.list.mDataList.clear();

            case 3:
                if (items != null) {
                    this.list.mDataList.addAll(items);
                    // An empty batch still sets reachedEnd and adds the marker.
                    if (items.size() < 10 && items.size() >= 0) {
                        this.list.reachedEnd = true;
                    }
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

        // list.mActivity must be an FLActivity for the cast that follows.
        this.list.setFinish();

        ((FLActivity) this.list.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(final String error) {
        this.list.showMessage(error);
        ((FLActivity) this.list.mActivity).dismissLoadingLayout();
    }

    final ShopList list;

    public ShopListLoadCallback(final ShopList list) {
        this.list = list;
    }
}

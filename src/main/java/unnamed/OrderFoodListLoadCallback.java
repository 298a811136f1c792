/*
 * Network callback for an OrderFoodList page: it parses the JSON into OrderList and keeps it in
 * list.orderList. It then rebuilds or extends the rows as a "title" header, the orders and a
 * "bottom" marker, updates the paging flags and ends the loading state. A JSON syntax error goes
 * through onFailure and returns before any row changes.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.list.OrderFoodList;
import com.zj360.app.shop.type.OrderList;
import com.zj360.app.shop.widget.FLActivity;

import java.util.ArrayList;

public final class OrderFoodListLoadCallback extends CallBack
{
    @Override
    public final void onSuccess(final String s) {

        Gson  gson = new Gson();
        OrderList orderList = null;
        ArrayList<OrderList.OrderFood> items = null;
        try {
            orderList = gson.fromJson(s, OrderList.class);
            this.list.orderList = orderList;
            // An empty body parses to null; a response without items leaves items null too.
            items = orderList != null ? orderList.items : null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            onFailure("服务器返回数据有误");
            return;
        }

        // Cases 1 and 2 clear both lists and fall into case 3, so they replace the rows; case 3
        // alone appends.
        switch (this.list.actionType) {
            case 1:
            case 2:
                this.list.mLVIsList.clear();
                this.list.mDataList.clear();

            case 3:
                if (items!= null) {
                    // The contains check keeps one header across appended pages; an empty first
                    // batch adds no header but still gets a "bottom" marker.
                    if (items.size() > 0 && !this.list.mDataList.contains("title")) {
                        this.list.mDataList.add("title");
                    }
                    this.list.mDataList.addAll(items);
                    if (items.size() < 10 && items.size() >= 0) {
                        this.list.noMoreData = true;
                    }
                    this.list.mDataList.add("bottom");
                }
                break;
            default:
                break;
        }

        // Example with mPerpage 20: 20 orders turn more-page on and clear noMoreData; 3 orders set
        // it and turn more-page off.
        if (items != null && items.size() >= this.list.mPerpage) {
            this.list.setMorePage(true);
            this.list.noMoreData = false; // 允许加载
        }
        else {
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

    final OrderFoodList list;

    public OrderFoodListLoadCallback(final OrderFoodList list) {
        this.list = list;
    }
}

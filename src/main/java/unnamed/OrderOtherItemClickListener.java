/*
 * Click handler for one row of an OrderOtherList: it opens OrderOtherViewActivity with the row's
 * order_sn, building the intent from the list's context and starting it from the list's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.list.OrderOtherList;
import com.zj360.app.shop.order.OrderOtherViewActivity;
import com.zj360.app.shop.type.OrderList;

public final class OrderOtherItemClickListener implements View.OnClickListener
{
    /**
     * Row captured at construction; its order_sn is read at click time.
     */
    private final OrderList.OrderFood orderFood;

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.list.mContext, OrderOtherViewActivity.class);
        intent.putExtra("order_sn", orderFood.order_sn); // 订单编号
        this.list.mActivity.startActivity(intent);
    }

    public OrderOtherItemClickListener(final OrderOtherList list, final OrderList.OrderFood orderFood) {
        this.orderFood = orderFood;
        this.list = list;
    }

    final OrderOtherList list;
}

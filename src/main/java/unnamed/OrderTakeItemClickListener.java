/*
 * Click handler for one takeout row of an OrderTakeList: it opens TakeOrderViewActivity with the
 * row's order_sn, building the intent from the list's context and starting it from the list's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.list.OrderTakeList;
import com.zj360.app.shop.order.TakeOrderViewActivity;
import com.zj360.app.shop.type.TakeOutList;

public final class OrderTakeItemClickListener implements View.OnClickListener
{
    /**
     * Row captured at construction; its order_sn is read at click time.
     */
    private final TakeOutList.TakeOut takeOut;

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.list.mContext, TakeOrderViewActivity.class);
        intent.putExtra("order_sn", takeOut.order_sn); /// 外卖订单编号
        this.list.mActivity.startActivity(intent);
    }

    public OrderTakeItemClickListener(final OrderTakeList list, final TakeOutList.TakeOut takeOut) {
        this.takeOut = takeOut;
        this.list = list;
    }

    final OrderTakeList list;
}

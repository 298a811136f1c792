/*
 * Click handler for one message row in a MoreList: it opens an order detail screen for the
 * message's order_sn, picking the activity from the message's type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.list.MoreList;
import com.zj360.app.shop.order.FoodOrderViewActivity;
import com.zj360.app.shop.order.OrderOtherViewActivity;
import com.zj360.app.shop.order.TakeOrderViewActivity;
import com.zj360.app.shop.type.Message.Msg;

public final class MoreListItemClickListener implements View.OnClickListener
{
    private final Msg message;

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent();
        // Type "301" opens FoodOrderViewActivity, "302" opens TakeOrderViewActivity, and any other
        // value opens OrderOtherViewActivity; equals is called on type, so a null type throws
        // NullPointerException.
        if (message.type.equals("301")) {
            intent.putExtra("order_sn", message.order_sn); // 订单编号
            intent.setClass(list.mContext, FoodOrderViewActivity.class);
        } else if (message.type.equals("302")) {
            intent.putExtra("order_sn", message.order_sn); // 订单编号
            intent.setClass(list.mContext, TakeOrderViewActivity.class);
        } else {
            intent.putExtra("order_sn", message.order_sn); // 订单编号
            intent.setClass(list.mContext, OrderOtherViewActivity.class);
        }
        // The intent's class is resolved against list.mContext but started from list.mActivity.
        list.mActivity.startActivity(intent);
    }

    public MoreListItemClickListener(final MoreList list, final Msg message) {
        this.message = message;
        this.list = list;
    }

    final MoreList list;
}

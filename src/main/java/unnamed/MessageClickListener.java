/*
 * Click handler for one message row that opens the order screen matching the message's type,
 * passing the message's order number as the order_sn extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.order.FoodOrderViewActivity;
import com.zj360.app.shop.order.OrderOtherViewActivity;
import com.zj360.app.shop.order.TakeOrderViewActivity;
import com.zj360.app.shop.type.Message.Msg;

public final class MessageClickListener implements View.OnClickListener {
  final MainActivity activity;
  /**
   * The message this row stands for; its type picks the screen and its order_sn is forwarded.
   */
  private final Msg msg;

  public MessageClickListener(MainActivity activity, Msg msg) {
    this.activity = activity;
    this.msg = msg;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    // Type "301" opens the food order view, "302" the take order view, and any other type the
    // generic order view; each branch sets the same order_sn extra.
    if(this.msg.type.equals("301")) {
      intent.putExtra("order_sn", this.msg.order_sn);
      intent.setClass(this.activity.mContext, FoodOrderViewActivity.class);
    } else if(this.msg.type.equals("302")) {
      intent.putExtra("order_sn", this.msg.order_sn);
      intent.setClass(this.activity.mContext, TakeOrderViewActivity.class);
    } else {
      intent.putExtra("order_sn", this.msg.order_sn);
      intent.setClass(this.activity.mContext, OrderOtherViewActivity.class);
    }

    this.activity.startActivity(intent);
  }
}

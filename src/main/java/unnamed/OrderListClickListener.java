/*
 * Click handler that picks an order list by user type: types "3", "301" and "302" open the food
 * order list with flag 1, while any other or null type opens the other order list with flag 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.order.FoodOrderListActivity;
import com.zj360.app.shop.order.OtherOrderListActivity;

public final class OrderListClickListener implements View.OnClickListener {
  final MainActivity activity;

  public OrderListClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent;
    // && binds tighter than ||, so this reads as null or not one of the three types; "301", for
    // example, reaches the else branch.
    if(this.activity.userType == null || !this.activity.userType.equals("3") && !this.activity.userType.equals("301") && !this.activity.userType.equals("302")) {
      intent = new Intent(this.activity.mContext, OtherOrderListActivity.class);
      intent.putExtra("flag", 2);
      this.activity.startActivity(intent);
    } else {
      intent = new Intent(this.activity.mContext, FoodOrderListActivity.class);
      intent.putExtra("flag", 1);
      this.activity.startActivity(intent);
    }

  }
}

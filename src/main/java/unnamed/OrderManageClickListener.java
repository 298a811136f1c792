/*
 * Opens one of two order screens from MainActivity, chosen by userType.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.order.OrderFoodManageActivity;
import com.zj360.app.shop.order.OtherOrderListActivity;

public final class OrderManageClickListener
  implements View.OnClickListener
{
  final MainActivity activity;

  public OrderManageClickListener(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    // User types "3", "301" and "302" open OrderFoodManageActivity, and any other value, including
    // null, opens OtherOrderListActivity. The null test runs first, so equals is never called on
    // null.
    if ((this.activity.userType != null) && ((this.activity.userType.equals("3")) || (this.activity.userType.equals("301")) || (this.activity.userType.equals("302"))))
      intent.setClass(this.activity.mContext, OrderFoodManageActivity.class);
    else
      intent.setClass(this.activity.mContext, OtherOrderListActivity.class);
    this.activity.startActivity(intent);
  }
}

/*
 * Click handler that opens the take order list with flag 1, but only for user types "3", "301" and
 * "302"; for any other or null type the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.order.TakeOrderListActivity;

public final class TakeOrderClickListener implements View.OnClickListener {
  final MainActivity activity;

  public TakeOrderClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The null check comes first, so equals is never called on a null type.
    if(this.activity.userType != null && (this.activity.userType.equals("3") || this.activity.userType.equals("301") || this.activity.userType.equals("302"))) {
      Intent intent = new Intent(this.activity.mContext, TakeOrderListActivity.class);
      intent.putExtra("flag", 1);
      this.activity.startActivity(intent);
    }

  }
}

/*
 * Opens one of two setting screens from MainActivity, chosen by userType.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.shop.SetMenuListActivity;
import com.zj360.app.shop.shop.SetShopListActivity;

public final class SetMenuClickListener
  implements View.OnClickListener
{
  final MainActivity activity;

  public SetMenuClickListener(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    // Types "3", "301" and "302" open SetMenuListActivity, and any other value, including null,
    // opens SetShopListActivity. This is the same split that OrderManageClickListener makes.
    if ((this.activity.userType != null) && ((this.activity.userType.equals("3")) || (this.activity.userType.equals("301")) || (this.activity.userType.equals("302"))))
      intent.setClass(this.activity.mContext, SetMenuListActivity.class);
    else
      intent.setClass(this.activity.mContext, SetShopListActivity.class);
    this.activity.startActivity(intent);
  }
}

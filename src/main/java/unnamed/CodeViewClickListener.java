/*
 * Opens the code entry screen, CodeViewActivity, from MainActivity on each click, using the
 * activity's mContext for the explicit intent; the clicked view is not examined.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.code.CodeViewActivity;

public final class CodeViewClickListener
  implements View.OnClickListener
{
  final MainActivity activity;

  public CodeViewClickListener(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.mContext, CodeViewActivity.class);
    this.activity.startActivity(intent);
  }
}

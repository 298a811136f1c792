/*
 * Opens a code list from the code entry screen and chooses which list by the activity's shopType.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.code.CodeListActivity;
import com.zj360.app.shop.code.CodeViewActivity;
import com.zj360.app.shop.code.OtherCodeListActivity;

public final class CodeListNavClickListener
  implements View.OnClickListener
{
  final CodeViewActivity activity;

  public CodeListNavClickListener(CodeViewActivity codeViewActivity)
  {
    this.activity = codeViewActivity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    // Shop types "3", "301" and "302" open CodeListActivity, and any other value, including null,
    // opens OtherCodeListActivity. The same grouping picks validation mode 1 in
    // CodeKeypadClickListener.
    if ((this.activity.shopType != null) && ((this.activity.shopType.equals("3")) || (this.activity.shopType.equals("301")) || (this.activity.shopType.equals("302"))))
      intent.setClass(this.activity.mContext, CodeListActivity.class);
    else
      intent.setClass(this.activity.mContext, OtherCodeListActivity.class);
    this.activity.startActivity(intent);
  }
}

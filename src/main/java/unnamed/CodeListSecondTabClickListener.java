/*
 * Mirror of the first-tab listener: it marks the second tab button active and shows its indicator,
 * resets the first tab and hides its indicator, then reloads the list with type 302.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.code.CodeListActivity;

public final class CodeListSecondTabClickListener
  implements View.OnClickListener
{
  final CodeListActivity activity;

  public CodeListSecondTabClickListener(CodeListActivity codeListActivity)
  {
    this.activity = codeListActivity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.secondTabButton.setTextColor(this.activity.getResources().getColor(R.color.menu_left_text_active));
    this.activity.firstTabButton.setTextColor(this.activity.getResources().getColor(R.color.menu_left_text_normal));
    this.activity.firstTabIndicator.setVisibility(View.GONE);
    this.activity.secondTabIndicator.setVisibility(View.VISIBLE);
    // The first tab loads type 301.
    this.activity.codeList.Bytype(302);
  }
}

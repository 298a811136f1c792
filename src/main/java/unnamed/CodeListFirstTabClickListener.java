/*
 * Switches the code list screen to its first tab. The first button gets the active color and its
 * indicator is shown, while the second button returns to the normal color and its indicator is
 * hidden.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.code.CodeListActivity;

public final class CodeListFirstTabClickListener
  implements View.OnClickListener
{
  final CodeListActivity activity;

  public CodeListFirstTabClickListener(CodeListActivity codeListActivity)
  {
    this.activity = codeListActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // Selects the first tab and reloads the list with type 301.
    this.activity.firstTabButton.setTextColor(this.activity.getResources().getColor(R.color.menu_left_text_active));
    this.activity.secondTabButton.setTextColor(this.activity.getResources().getColor(R.color.menu_left_text_normal));
    this.activity.firstTabIndicator.setVisibility(View.VISIBLE);
    this.activity.secondTabIndicator.setVisibility(View.GONE);
    // The second-tab listener passes 302 here instead.
    this.activity.codeList.Bytype(301);
  }
}

package unnamed;

import android.view.View;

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
    // Mirror of the first tab. Swaps the two text colours, shows only the second indicator and
    // reloads the list with type 302.
    this.activity.secondTabButton.setTextColor(this.activity.getResources().getColor(2131296267));
    this.activity.firstTabButton.setTextColor(this.activity.getResources().getColor(2131296263));
    this.activity.firstTabIndicator.setVisibility(8);
    this.activity.secondTabIndicator.setVisibility(0);
    this.activity.codeList.Bytype(302);
  }
}

/*
 * Click handler that opens the full message list screen, building the intent from the main
 * activity's stored context and starting it from that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.user.MoreMsgListActivity;

public final class MoreMsgClickListener implements View.OnClickListener {
  final MainActivity activity;

  public MoreMsgClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(this.activity.mContext, MoreMsgListActivity.class);
    this.activity.startActivity(intent);
  }
}

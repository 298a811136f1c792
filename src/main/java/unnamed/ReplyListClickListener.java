/*
 * Click handler that chooses between two reply list screens by the main activity's user type and
 * starts the chosen one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.reply.OtherReplyListActivity;
import com.zj360.app.shop.reply.ReplyListActivity;

public final class ReplyListClickListener implements View.OnClickListener {
  final MainActivity activity;

  public ReplyListClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    // A null type or any type besides "3", "301" and "302" opens the other reply list; those three
    // open ReplyListActivity.
    if(this.activity.userType == null || !this.activity.userType.equals("3") && !this.activity.userType.equals("301") && !this.activity.userType.equals("302")) {
      intent.setClass(this.activity.mContext, OtherReplyListActivity.class);
    } else {
      intent.setClass(this.activity.mContext, ReplyListActivity.class);
    }

    this.activity.startActivity(intent);
  }
}

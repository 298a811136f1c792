/*
 * Listens for the reply broadcast that ReplySubmitCallBack sends after a reply is posted. It
 * stores the type and status extras in ReplyListActivity and reloads commentList with them.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zj360.app.shop.reply.ReplyListActivity;

/** 
 * 广播接收器
 */
public final class ReplyListBroadcastReceiver extends BroadcastReceiver {
	final ReplyListActivity activity;
	
    public ReplyListBroadcastReceiver( ReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions are ignored. Missing extras fall back to type 1 and status 0.
        if (action.equals("com.zj360.shop.shop.reply")) {
            activity.userType = intent.getIntExtra("type", 1);
            activity.filter = intent.getIntExtra("status", 0);
            activity.commentList.Bytype(activity.userType,activity.filter);
		}
    }
}

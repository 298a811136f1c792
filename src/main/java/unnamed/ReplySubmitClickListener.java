/*
 * Checks the reply text and sends it with replyId through Api. The response goes to replyCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.reply.ReplyViewActivity;

/** 
 * 右上角提交事件
 */
public final class ReplySubmitClickListener implements android.view.View.OnClickListener {
	final ReplyViewActivity activity;
	
    public ReplySubmitClickListener( ReplyViewActivity activity) {
    	this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		String reply = activity.contentEdit.getText().toString().trim();
		// The text is trimmed first, so whitespace-only input counts as empty and nothing is sent.
		if (TextUtils.isEmpty(reply)) {
			activity.showMessage("请填写回复内容！");
		} else {
			activity.hideSoftInput(activity.contentEdit);
			
			Api api = new Api(activity.replyCallBack, activity.mApp);
			api.shopReply(activity.replyId, reply);
			// The button is disabled after sending to block repeat submissions.
			// ReplySubmitCallBack re-enables it on both success and failure.
			activity.getRight().setEnabled(false);
		}
	}
	
}

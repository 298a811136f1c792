/*
 * Handles the response to a reply submitted from ReplyViewActivity. On success it re-enables the
 * right button and shows a message. It then broadcasts replyType and replyStatus so that the open
 * reply lists reload, and finishes. On failure it shows the server message and re-enables the
 * button.
 */
package unnamed;

import android.content.Intent;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.reply.ReplyViewActivity;

/** 
 * 提交评论回复请求回调
 */
public final class ReplySubmitCallBack extends CallBack {
	
	final ReplyViewActivity activity;
	
    public ReplySubmitCallBack( ReplyViewActivity activity ) {
    	this.activity = activity;
    }
	
	@Override
	public final void onSuccess(String result) {
		activity.getRight().setEnabled(true);
		activity.showMessage("评论回复成功");
		
        Intent intent = new Intent("com.zj360.shop.shop.reply");
        intent.putExtra("type", activity.replyType);
        intent.putExtra("status", activity.replyStatus);
        activity.sendBroadcast(intent);
		activity.finish();
	}
	
	@Override
	public final void onFailure(String strMsg) {
		super.onFailure(strMsg);
		activity.showMessage(strMsg);
		activity.getRight().setEnabled(true);
	}
}

/*
 * Handles the first filter tab of OtherReplyListActivity. It highlights tabAll and tabGood through
 * setBtn, then reloads commentList with the stored userType and filter 1, leaving the filter field
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.reply.OtherReplyListActivity;

/** 
 * 评价筛选tab1点击事件
 */
public final class OtherReplyTab1ClickListener implements android.view.View.OnClickListener {
	final OtherReplyListActivity activity;
		
    public OtherReplyTab1ClickListener( OtherReplyListActivity activity) {
		this.activity = activity;
	}
    
    @Override
	public final void onClick(View v) {
		activity.setBtn(activity.tabAll, activity.tabGood);
		int page = activity.page;
		activity.commentList.Bytype(activity.userType,1);
	}
}

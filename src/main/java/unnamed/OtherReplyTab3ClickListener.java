/*
 * Handles the third filter tab of OtherReplyListActivity. It highlights tabBad and tabText through
 * setBtn, then reloads commentList with the stored userType and filter 3, leaving the filter field
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.reply.OtherReplyListActivity;

/** 
 * 评价筛选tab3点击事件
 */
public final class OtherReplyTab3ClickListener implements android.view.View.OnClickListener {
	final OtherReplyListActivity activity;
		
    public OtherReplyTab3ClickListener( OtherReplyListActivity activity) {
		this.activity = activity;
	}
    
    @Override
	public final void onClick(View v) {
		activity.setBtn(activity.tabBad, activity.tabText);
		int page = activity.page;
		activity.commentList.Bytype(activity.userType,3);
	}
}

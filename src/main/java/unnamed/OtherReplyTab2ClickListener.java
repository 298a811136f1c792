/*
 * Handles the second filter tab of OtherReplyListActivity. It highlights tabPic and tabMid through
 * setBtn, then reloads commentList with the stored userType and filter 2, leaving the filter field
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.reply.OtherReplyListActivity;

/** 
 * 评价筛选tab2点击事件
 */
public final class OtherReplyTab2ClickListener implements android.view.View.OnClickListener {
	final OtherReplyListActivity activity;
		
    public OtherReplyTab2ClickListener( OtherReplyListActivity activity) {
		this.activity = activity;
	}
    
    @Override
	public final void onClick(View v) {
		activity.setBtn(activity.tabPic, activity.tabMid);
		int page = activity.page;
		activity.commentList.Bytype(activity.userType,2);
	}
}

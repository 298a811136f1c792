/*
 * Highlights tabAll and tabGood through setBtn and reloads commentList with filter 1. It passes
 * 301 while page is 1 and 302 otherwise, so the filter applies to whichever top tab the tab
 * listeners last selected.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.reply.ReplyListActivity;

/** 
 * 子分类事件处理
 */
public final class ReplyListSubtype1ClickListener implements android.view.View.OnClickListener {
	final ReplyListActivity activity;

    public ReplyListSubtype1ClickListener( ReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        activity.setBtn(activity.tabAll, activity.tabGood);
        if (activity.page == 1){
            activity.commentList.Bytype(301,1);}
        else
        {
            activity.commentList.Bytype(302,1);
        }
	}
}

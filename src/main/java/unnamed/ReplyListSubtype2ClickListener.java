/*
 * Highlights tabPic and tabMid through setBtn and reloads commentList with filter 2. It passes 301
 * while page is 1 and 302 otherwise, so the filter applies to whichever top tab the tab listeners
 * last selected.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.reply.ReplyListActivity;

public final class ReplyListSubtype2ClickListener implements android.view.View.OnClickListener {
	final ReplyListActivity activity;

    public ReplyListSubtype2ClickListener( ReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        activity.setBtn(activity.tabPic, activity.tabMid);

        if (activity.page == 1){
            activity.commentList.Bytype(301,2);}
        else
        {
            activity.commentList.Bytype(302,2);
        }
        
	}
}

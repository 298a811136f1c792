/*
 * Switches ReplyListActivity to its first top tab. It colors leftButton as active and rightButton
 * as grey, shows indicatorA, hides indicatorB and resets the sub-filter highlight to the first
 * pair.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.reply.ReplyListActivity;

/** 
 * tab0的点击事件
 */
public final class ReplyListTab1ClickListener implements android.view.View.OnClickListener {
	final ReplyListActivity activity;
	
    public ReplyListTab1ClickListener( ReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.leftButton.setTextColor(activity.getResources().getColor(R.color.app_text_color));
		activity.rightButton.setTextColor(activity.getResources().getColor(R.color.base_grey));
		activity.indicatorA.setVisibility(View.VISIBLE);
		activity.indicatorB.setVisibility(View.GONE);
		
		activity.setBtn(activity.tabAll, activity.tabGood);
		// The list reloads only when coming from another tab. Setting page to 1 makes the subtype
		// listeners pass 301.
		if(activity.page!=1){
			activity.commentList.Bytype(301,1);
			activity.page =1;
		}
	}
}

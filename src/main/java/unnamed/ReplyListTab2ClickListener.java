/*
 * Switches ReplyListActivity to its second top tab. It colors rightButton as active and leftButton
 * as grey, shows indicatorB, hides indicatorA and resets the sub-filter highlight to the first
 * pair.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.reply.ReplyListActivity;

/** 
 * tab1的点击事件
 */
public final class ReplyListTab2ClickListener implements android.view.View.OnClickListener {
    final ReplyListActivity activity;
    
    public ReplyListTab2ClickListener( ReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.rightButton.setTextColor(activity.getResources().getColor(R.color.app_text_color));
		activity.leftButton.setTextColor(activity.getResources().getColor(R.color.base_grey));
		activity.indicatorA.setVisibility(View.GONE);
		activity.indicatorB.setVisibility(View.VISIBLE);
		
		activity.setBtn(activity.tabAll, activity.tabGood);
		
		// The list reloads with filter 1 only when coming from another tab. Setting page to 2
		// makes the subtype listeners pass 302.
		if(activity.page!=2){
			activity.commentList.Bytype(302,1);
			activity.page =2;
		}
	}
}

/*
 * Selects the right tab of SetMenuListActivity. It colors rightButton as active and leftButton as
 * grey, shows rightPanel and hides leftPanel.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.shop.SetMenuListActivity;

/** 
 * 设置
 */
public final class SetMenuListTab2ClickListener implements android.view.View.OnClickListener {
	final SetMenuListActivity activity;
		
    public SetMenuListTab2ClickListener( SetMenuListActivity activity) {
		this.activity = activity;
	}
    
    @Override
	public final void onClick(View v) {
		activity.rightButton.setTextColor(activity.getResources().getColor(R.color.app_text_color));
		activity.leftButton.setTextColor(activity.getResources().getColor(R.color.base_grey));
		activity.leftPanel.setVisibility(View.GONE);
		activity.rightPanel.setVisibility(View.VISIBLE);
		
		// currentPage guards the reload, so clicking the tab that is already open does not call
		// menuList.Bytype again. It is updated after the call.
		if(activity.currentPage!=2){
			activity.menuList.Bytype(2);
			activity.currentPage = 2;
		}
	}
}

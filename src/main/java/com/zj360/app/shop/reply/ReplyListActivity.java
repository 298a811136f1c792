/*
 * Shows a rating summary above a paged comment list: two top tabs with indicator views, three
 * filter tabs, an average with a hint sentence, five stars, and three bars for taste, environment
 * and services. Setup runs linkUiVar, bindListener and ensureUi in that order, then registers a
 * receiver for "com.zj360.shop.shop.reply" that onDestroy unregisters. ensureUi builds a
 * CommentList over the list view with the stored user type, remapping 3 to 301. The public
 * setComment turns a Comment.Statistics into the header. It parses ratingValue before both the
 * hint and the stars, which depend on it.
 */
package com.zj360.app.shop.reply;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.CommentList;
import com.zj360.app.shop.type.Comment;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.ReplyListBroadcastReceiver;
import unnamed.ReplyListTab1ClickListener;
import unnamed.ReplyListTab2ClickListener;
import unnamed.ReplyListSubtype1ClickListener;
import unnamed.ReplyListSubtype2ClickListener;
import unnamed.ReplyListSubtype3ClickListener;

public class ReplyListActivity extends NavbarActivity {
	
	PullToRefreshListView listView;
	
	public Button leftButton;
	public Button rightButton;
	public View indicatorA;
	public View indicatorB;
	
	public Button tabAll;
	public Button tabPic;
	public Button tabBad;
	
	public Button tabGood;
	public Button tabMid;
	public Button tabText;
	
	
	Button selectedButton;
	Button selectedSideButton;
	
	public CommentList commentList;
	
	TextView totalCountText;
	TextView sumText;
	
	ImageView star1;
	ImageView star2;
	ImageView star3;
	ImageView star4;
	ImageView star5;
	
	TextView tasteBar;
	TextView environmentBar;
	TextView servicesBar;
	
	TextView hintText;
	
	BroadcastReceiver refreshReceiver;
	
	
	public int userType;
	public int page = 1;
	/**
	 * ratingValue is the integer average last parsed by setComment, and it drives both the hint
	 * text and the stars.
	 */
	int ratingValue = 0;
	public int filter = 0;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_reply_list);
		
		linkUiVar();
		bindListener();
		ensureUi();
		
		refreshReceiver = new ReplyListBroadcastReceiver(this);
        // This local IntentFilter shadows the int field filter inside onCreate only, so the field
        // is untouched.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zj360.shop.shop.reply");
        registerReceiver(refreshReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This must pair with registerReceiver in onCreate. Unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		unregisterReceiver(refreshReceiver);
	}

	@Override
	public void linkUiVar() {
		
		listView = (PullToRefreshListView) findViewById(R.id.activity_reply_list1_listview);
		leftButton = (Button) findViewById(R.id.activity_reply_list_tab_my_btn);
		rightButton = (Button) findViewById(R.id.activity_reply_list_tab_other_btn);
		indicatorA = findViewById(R.id.activity_reply_list_indicator_a);
		indicatorB = findViewById(R.id.activity_reply_list_indicator_b);
		
		star1 = (ImageView) findViewById(R.id.activity_reply_list_star1);
		star2 = (ImageView) findViewById(R.id.activity_reply_list_star2);
		star3 = (ImageView) findViewById(R.id.activity_reply_list_star3);
		star4 = (ImageView) findViewById(R.id.activity_reply_list_star4);
		star5 = (ImageView) findViewById(R.id.activity_reply_list_star5);
		
		tabAll = (Button) findViewById(R.id.activity_reply_list_tab_all);
		tabPic = (Button) findViewById(R.id.activity_reply_list_tab_pic);
		tabBad = (Button) findViewById(R.id.activity_reply_list_tab_bad);
		
		totalCountText = (TextView) findViewById(R.id.activity_reply_list_total_count_textview);
		sumText =(TextView) findViewById(R.id.activity_reply_list_sum_textview);
		
		tasteBar = (TextView) findViewById(R.id.activity_reply_list_taste_bar);
		environmentBar = (TextView) findViewById(R.id.activity_reply_list_environment_bar);
		servicesBar = (TextView) findViewById(R.id.activity_reply_list_services_bar);
		
		hintText = (TextView) findViewById(R.id.activity_reply_list_hint_textview);
		
		tabGood = (Button) findViewById(R.id.activity_reply_list_tab_good);
		tabMid = (Button) findViewById(R.id.activity_reply_list_tab_mid);
		tabText = (Button) findViewById(R.id.activity_reply_list_tab_text);
	}

	@Override
	public void bindListener() {
		
		// The two top tabs and the three filter tabs each get a listener built with this activity.
		// tabGood, tabMid and tabText get none here.
		leftButton.setOnClickListener(new ReplyListTab1ClickListener(this));
		rightButton.setOnClickListener(new ReplyListTab2ClickListener(this));
		
		tabAll.setOnClickListener(new ReplyListSubtype1ClickListener(this));
		tabPic.setOnClickListener(new ReplyListSubtype2ClickListener(this));
		tabBad.setOnClickListener(new ReplyListSubtype3ClickListener(this));
		
	}

	/**
	 * Moves the highlight: the old text button returns to dark grey and its side button is
	 * deselected, then the new pair turns orange-red and selected. The null check skips the reset
	 * on the first call, made from ensureUi.
	 */
	public void setBtn(Button btn, Button sideBtn) {
		if (selectedButton != null) {
			selectedButton.setTextColor(getResources().getColor(
					R.color.dark_grey));
			selectedSideButton.setSelected(false);
		}

		selectedButton = btn;
		selectedSideButton = sideBtn;
		btn.setTextColor(getResources().getColor(R.color.orange_red));
		sideBtn.setSelected(true);
	}

	@Override
	public void ensureUi() {
		
		setNavbarTitleText("评论列表");
		
		// The All tab and the Good button start as the selected pair.
		setBtn(tabAll, tabGood);
		
		userType = mApp.getUserType("local.zj360.shop.type");
		
		// Only 3 is remapped, to 301, before the type reaches CommentList.
		if(userType == 3){
			userType = 301;
		}
		
		commentList = new CommentList(listView, this, userType, 1);
		
		
	}
	
	public void setComment(Comment.Statistics statistics){
		
		if(statistics.total_evaluation != null){
			// The raw total_evaluation string is shown unparsed. Only the hint and stars below use
			// its integer value.
			totalCountText.setText(statistics.total_evaluation+"");
		}else{
			totalCountText.setText("0");
		}
		
		if(statistics.sum != null){
			sumText.setText(statistics.sum+"条评论");
		}else{
			sumText.setText("0条评论");
		}
		// *************************************状态***************************************
		
		if(statistics.total_evaluation != null){
			// This needs a whole-number string, because Integer.valueOf throws
			// NumberFormatException on decimal or blank input.
			ratingValue = Integer.valueOf(statistics.total_evaluation);
			// Example: 4 or 5 gives the praise hint, 3 the average hint and 0 the no-rating hint.
			// A value of 1, 2 or a negative number falls through to the poor-rating hint.
			if(ratingValue >= 4){
    			hintText.setText("会员对您的评价不错哦，请再接再厉！");
    		}else if(3 == ratingValue){
    			hintText.setText("会员对您的评价一般，请努力提高服务哦，或者增加优惠活动！");
    		}else if(ratingValue == 0){
    			hintText.setText("还没有会员对您评价");
    		}else{
    			hintText.setText("会员对您的评价不好哦，请及时和消费者沟通，改善服务和质量！");
    		}
		}else{
			// A missing average resets ratingValue to 0, so the stars below all turn off instead
			// of keeping the previous value.
			hintText.setText("还没有会员对您评价");
			ratingValue = 0;
		}
		
		// *************************************评论条***************************************
		
		int width = getWidth();
		// Each factor is the sub-score divided by 5, a fraction of a full bar. Missing or
		// non-positive values leave it at 0, and Double.valueOf accepts decimals such as "4.5".
		double tasteFactor = 0f;
		if(statistics.taste != null){
			if(Double.valueOf(statistics.taste) > 0){
				tasteFactor = Double.valueOf(statistics.taste)/5;
			}else{
				tasteFactor = 0;
			}
		}
		
		double environmentFactor = 0f;
		if(statistics.environment != null){
			if(Double.valueOf(statistics.environment) > 0){
				environmentFactor = Double.valueOf(statistics.environment)/5;
			}else{
				environmentFactor = 0;
			}
		}
		
		double servicesFactor = 0f;
		if(statistics.services != null){
			if(Double.valueOf(statistics.services) > 0){
				servicesFactor = Double.valueOf(statistics.services)/5;
			}else{
				servicesFactor = 0;
			}
		}
		
		// Each bar is factor × width × 128 / 320 pixels, so a score of 5 fills 0.4 of getWidth().
		// For example, taste "4" with a width of 1080 gives 0.8 × 1080 × 128 / 320 = 345.6, cast
		// to 345. Scores above 5 make the bar wider than that.
		LayoutParams params1 = new LayoutParams((int)(tasteFactor*width*128/320), LayoutParams.MATCH_PARENT);
		LayoutParams params2 = new LayoutParams((int)(environmentFactor*width*128/320), LayoutParams.MATCH_PARENT);
		LayoutParams params3 = new LayoutParams((int)(servicesFactor*width*128/320), LayoutParams.MATCH_PARENT);
		
		tasteBar.setLayoutParams(params1);
		environmentBar.setLayoutParams(params2);
		servicesBar.setLayoutParams(params3);
		
		// *************************************星星***************************************
		
		if(ratingValue <= 0){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(ratingValue > 0 && ratingValue < 2){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(ratingValue >= 2 && ratingValue < 3){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(ratingValue >= 3 && ratingValue < 4){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(ratingValue >= 4 && ratingValue < 5){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(ratingValue >= 5){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
		}
		
	}
	
	
	
}

/*
 * Shows a paged comment list with three filter tabs, a comment count and a five-star average.
 * ensureUi selects the All tab, reads the stored user type (remapping 3 to 301) and hands the list
 * view to CommentList. setComment is public, so the header can be filled from outside. A receiver
 * for "com.zj360.shop.shop.reply" is registered in onCreate and removed in onDestroy. The tabs,
 * commentList, page and filter are public, and the listener and receiver classes are each built
 * with this activity.
 */
package com.zj360.app.shop.reply;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zj360.app.shop.R;
import com.zj360.app.shop.list.CommentList;
import com.zj360.app.shop.type.Comment;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.OtherReplyBroadcastReceiver;
import unnamed.OtherReplyTab1ClickListener;
import unnamed.OtherReplyTab2ClickListener;
import unnamed.OtherReplyTab3ClickListener;

public class OtherReplyListActivity extends NavbarActivity {

	public Button tabAll;
	public Button tabPic;
	public Button tabBad;

	public Button tabGood;
	public Button tabMid;
	public Button tabText;
	
	Button selectedButton;
	Button selectedSideButton;
	
	public CommentList commentList;
	public int page = 1;
	
	PullToRefreshListView listView;
	
	TextView countText;
	ImageView star1;
	ImageView star2;
	ImageView star3;
	ImageView star4;
	ImageView star5;
	
	BroadcastReceiver refreshReceiver;
	/**
	 * score holds the average last parsed by setComment and is reassigned on every call.
	 */
	int score = 0;
	public int filter = 0;
	/**
	 * userType is set in ensureUi before CommentList is built and keeps the remapped value.
	 */
	public int userType = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_other_reply_list);
		
		linkUiVar();
		bindListener();
		ensureUi();

        // The receiver is registered only after ensureUi has built commentList.
        refreshReceiver = new OtherReplyBroadcastReceiver(this);
        // This local IntentFilter shadows the int field filter, so the field keeps its value.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zj360.shop.shop.reply");
        registerReceiver(refreshReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This must pair with the registration in onCreate. Unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		unregisterReceiver(refreshReceiver);
	}
	
	@Override
	public void linkUiVar() {
		
		listView = (PullToRefreshListView) findViewById(R.id.activity_reply_list1_listview);
		
		countText = (TextView) findViewById(R.id.activity_reply_list_sum_textview);
		
		star1 = (ImageView) findViewById(R.id.activity_reply_list_star1);
		star2 = (ImageView) findViewById(R.id.activity_reply_list_star2);
		star3 = (ImageView) findViewById(R.id.activity_reply_list_star3);
		star4 = (ImageView) findViewById(R.id.activity_reply_list_star4);
		star5 = (ImageView) findViewById(R.id.activity_reply_list_star5);
		
		tabAll = (Button) findViewById(R.id.activity_reply_list_tab_all);
		tabPic = (Button) findViewById(R.id.activity_reply_list_tab_pic);
		tabBad = (Button) findViewById(R.id.activity_reply_list_tab_bad);

		tabGood = (Button) findViewById(R.id.activity_reply_list_tab_good);
		tabMid = (Button) findViewById(R.id.activity_reply_list_tab_mid);
		tabText = (Button) findViewById(R.id.activity_reply_list_tab_text);
	}

	@Override
	public void bindListener() {
		
		tabAll.setOnClickListener(new OtherReplyTab1ClickListener(this));
		tabPic.setOnClickListener(new OtherReplyTab2ClickListener(this));
		tabBad.setOnClickListener(new OtherReplyTab3ClickListener(this));

	}

	@Override
	public void ensureUi() {
		
		// The All tab and the Good button start as the selected pair.
		setBtn(tabAll, tabGood);
		
		setNavbarTitleText("评论列表");
		
		userType = mApp.getUserType("local.zj360.shop.type");
		
		// Only a stored type of 3 is changed, to 301, before it reaches CommentList. Every other
		// value passes through unchanged.
		if(userType == 3){
			userType = 301;
		}
		
		commentList = new CommentList(listView, this, userType, 1);
		
	}
	
	/**
	 * Highlights one tab pair. The previous text button goes back to dark grey and its side button
	 * is deselected; then btn turns orange-red and sideBtn is selected. On the first call nothing
	 * was selected yet, so only the new pair changes. selectedSideButton is always assigned
	 * together with selectedButton, so it is non-null whenever the check passes.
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
	
	public void setComment(Comment.Statistics statistics){
		
		// A null sum shows "0条评论" instead of concatenating null into the text.
		if(statistics.sum != null){
			countText.setText(statistics.sum+"条评论");
		}else{
			countText.setText("0条评论");
		}
		// *************************************星星***************************************
		
		if(statistics.total_evaluation != null){
			// total_evaluation must be a whole-number string, because Integer.valueOf throws
			// NumberFormatException on anything else, such as "4.5".
			score = Integer.valueOf(statistics.total_evaluation);
		}else{
			score = 0;
		}
		
		// Because score is an int, the ranges reduce to exact counts: 0 or less lights no star, 1
		// to 4 light that many, and 5 or more light all five. For example, "3" lights star1
		// through star3.
		if(score <= 0){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(score > 0 && score < 2){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(score >= 2 && score < 3){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(score >= 3 && score < 4){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(score >= 4 && score < 5){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_off));
		}else if(score >= 5){
			star1.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star2.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star3.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star4.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
			star5.setImageDrawable(getResources().getDrawable(R.drawable.c_star_on));
		}
		
	}

}

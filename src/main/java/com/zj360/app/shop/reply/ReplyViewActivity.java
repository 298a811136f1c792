/*
 * Collects reply text. ensureUi reads the "id", "type" (default 1) and "status" (default 0) intent
 * extras into public fields and turns the navbar's right button into a "提交" button with a
 * ReplySubmitClickListener. That listener and replyCallBack are both built with this activity, and
 * replyCallBack is created during construction.
 */
package com.zj360.app.shop.reply;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.mslibs.api.CallBack;
import com.zj360.app.shop.R;
import com.zj360.app.shop.widget.NavbarActivity;

import unnamed.ReplySubmitCallBack;
import unnamed.ReplySubmitClickListener;

public class ReplyViewActivity extends NavbarActivity {
	
	public EditText contentEdit;
	
	public String replyId;
	public int replyType = 1;
	public int replyStatus = 0;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_reply_view);
		
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		
		contentEdit = (EditText) findViewById(R.id.activity_reply_list_edit);
		
	}

	@Override
	public void bindListener() {
		
	}

	@Override
	public void ensureUi() {
		
		setNavbarTitleText("评论回复");
		
		Intent intent = getIntent();
		replyId = intent.getStringExtra("id");
		replyType = intent.getIntExtra("type", 1);
		replyStatus = intent.getIntExtra("status", 0);
		
		// hideRight(false) runs before getRight() is given its text and listener.
		hideRight(false);
		getRight().setText("提交");
		getRight().setOnClickListener(new ReplySubmitClickListener(this));
		
	}
	
	public CallBack replyCallBack = new ReplySubmitCallBack(this);

}

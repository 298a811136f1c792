/*
 * Loads messages page by page into a pull-to-refresh list, ten per request. asyncData sends the
 * current page and status to Api.getMessage and hands the reply to one shared callback.
 * matchListItem then turns each row object into a view item: a Msg becomes a message row, and the
 * string "bottom" becomes the end-of-list row, shaped by noMoreData.
 */
package com.zj360.app.shop.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mslibs.api.CallBack;
import com.mslibs.widget.MSListViewItem;
import com.mslibs.widget.MSListViewParam;
import com.mslibs.widget.MSPullListView;
import com.zj360.app.shop.MainApplication;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.Message;
import com.zj360.app.shop.widget.FLActivity;

import unnamed.MoreListItemClickListener;
import unnamed.MoreListLoadCallback;
import unnamed.MoreListTagClickListener;

public class MoreList extends MSPullListView{
	public Message message;
	public boolean noMoreData; // 是否到底
	private final String tag="MoreList";
	private View.OnClickListener clickListener;
	int status=0;
	boolean firstLoad = true;
	/**
	 * One callback instance, built with this list, receives the reply to every getMessage request.
	 */
	CallBack callBack = new MoreListLoadCallback(this);
	private MainApplication app;

	/**
	 * The activity must be an FLActivity, or the cast throws a ClassCastException.
	 */
	public MoreList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		app = ((FLActivity)activity).mApp;
		initStart();
	}

	public MoreList(PullToRefreshListView listView, Activity activity, int status) {
		super(listView, 2, activity);
		app = ((FLActivity)activity).mApp;
		// status is stored before initStart, so anything initStart sets off already uses it.
		this.status = status;
		initStart();
	}

	public void ByStatus(int status){
		// asyncData reads status on every call, so requests made after this one ask for the new
		// status.
		this.status = status;
		refreshStart();
	}

	public void refresh() {
		refreshStart();
	}

	@Override
	public void ensureUi() {
		// Set before the base ensureUi runs, so that code already sees a page size of 10.
		mPerpage=10;
		super.ensureUi();
		clickListener = new MoreListTagClickListener(this);
	}


	@Override
	public MSListViewItem matchListItem(Object obj, int position) {
		// Stays null for any object that is neither a Msg nor "bottom".
		MSListViewItem item=null;
		if (obj instanceof Message.Msg) {
			Message.Msg entity=(Message.Msg)obj;
			item = new MSListViewItem(position, mActivity, R.layout.m_list_message,clickListener);

			item.add(new MSListViewParam(R.id.message_time,entity.created_at+"\n"+entity.content,true));
			MSListViewParam delive = new MSListViewParam(R.id.message_delive,"",true);
			delive.setOnclickLinstener(new MoreListItemClickListener(this,entity));
			item.add(delive);
		}

		// 没有更多
		else if (obj.equals("bottom")) {
			item = new MSListViewItem(position, mActivity,  R.layout.m_list_bottom,clickListener);
			// Both branches use the same text; only the third argument follows noMoreData.
			if(noMoreData){
				item.add(new MSListViewParam(R.id.bottom_text,"已经到底啦 ！",true));
			}else{
				item.add(new MSListViewParam(R.id.bottom_text,"已经到底啦 ！",false));
			}
		}
		return item;
	}

	@Override
	public void asyncData() {
		// The loading layout appears only on the first request; later asyncData calls skip it.
		if(firstLoad){
			((FLActivity) mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		new Api(callBack, app).getMessage(1,page,mPerpage,status);
	}
}

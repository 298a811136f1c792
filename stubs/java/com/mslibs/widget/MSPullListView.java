// Stand-in for the com.mslibs paged pull-to-refresh list (outside library, not served): pull down
// reloads page 1, scrolling to the last row loads the next page.
package com.mslibs.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public abstract class MSPullListView {
	/** Values of actionType while a load runs; the load callbacks switch on them. */
	public static final int ACTION_INIT = 1;
	public static final int ACTION_REFRESH = 2;
	public static final int ACTION_MORE = 3;

	public Activity mActivity;
	public Context mContext;
	/** The rows' data: list items and marker strings such as "bottom". */
	public ArrayList<Object> mDataList = new ArrayList<Object>();
	/** Rows built by matchListItem, by position; cleared with mDataList on a reload. */
	public ArrayList<MSListViewItem> mLVIsList = new ArrayList<MSListViewItem>();
	public int mPerpage = 10;
	public int page = 1;
	public int actionType = ACTION_INIT;

	private final PullToRefreshListView mPullListView;
	private final BaseAdapter mAdapter;
	private boolean mMorePage;

	/**
	 * Every list passes 2 as listType, the only kind here. Calls ensureUi(); the subclass starts
	 * the first load with initStart().
	 */
	public MSPullListView(PullToRefreshListView pullListView, int listType, Activity activity) {
		mPullListView = pullListView;
		mActivity = activity;
		mContext = activity;
		mAdapter = new RowAdapter();
		ensureUi();
	}

	/** Builds the row for one entry of mDataList, or null for none. */
	public abstract MSListViewItem matchListItem(Object item, int position);

	/** Requests the data of 'page'; its callback fills mDataList and calls setFinish(). */
	public abstract void asyncData();

	public void ensureUi() {
		ListView listView = mPullListView.getRefreshableView();
		listView.setAdapter(mAdapter);
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshStart();
			}
		});
		mPullListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				if (mMorePage) {
					nextStart();
				}
			}
		});
	}

	/** First load: page 1. */
	public void initStart() {
		mMorePage = false;
		page = 1;
		actionType = ACTION_INIT;
		asyncData();
	}

	/** Reload from page 1. */
	public void refreshStart() {
		mMorePage = false;
		page = 1;
		actionType = ACTION_REFRESH;
		asyncData();
	}

	/** Next page. The trailing marker row goes; the callback adds its own after the new items. */
	private void nextStart() {
		mMorePage = false;
		int last = mDataList.size() - 1;
		if (last >= 0 && mDataList.get(last) instanceof String) {
			mDataList.remove(last);
			if (mLVIsList.size() > last) {
				mLVIsList.subList(last, mLVIsList.size()).clear();
			}
		}
		page++;
		actionType = ACTION_MORE;
		asyncData();
	}

	/** Whether scrolling to the last row loads another page. */
	public void setMorePage(boolean morePage) {
		mMorePage = morePage;
	}

	/** Ends a load: shows mDataList and closes the pull header. */
	public void setFinish() {
		mAdapter.notifyDataSetChanged();
		mPullListView.onRefreshComplete();
	}

	/** Shows a load's message and closes the pull header. */
	public void showMessage(String message) {
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
		mPullListView.onRefreshComplete();
	}

	private class RowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mDataList.size();
		}

		@Override
		public Object getItem(int position) {
			return mDataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			while (mLVIsList.size() <= position) {
				mLVIsList.add(null);
			}
			MSListViewItem item = mLVIsList.get(position);
			if (item == null) {
				item = matchListItem(mDataList.get(position), position);
				mLVIsList.set(position, item);
			}
			return item != null ? item.getView(parent) : new View(mContext);
		}
	}
}

package com.zj360.app.shop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps the rows of a screen's pull-to-refresh list as they are laid out on screen. */
public abstract class ListScreenTestBase extends AppTestBase {
	/** Lays the screen out (as if it were) tall enough that every row of the list is on screen. */
	static ListView lay(Activity activity, int listId) {
		View root = activity.getWindow().getDecorView();
		// twice: the pull list sizes its inner frame to its own new height on the first pass
		for (int pass = 0; pass < 2; pass++) {
			forceLayout(root);
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 8000);
		}
		return ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
	}

	static void forceLayout(View view) {
		view.forceLayout();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				forceLayout(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** The shown texts of the view textId in the list's rows, top to bottom. */
	static List<String> column(Activity activity, int listId, int textId) {
		ListView list = lay(activity, listId);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View view = list.getChildAt(i).findViewById(textId);
			if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
				texts.add(((TextView) view).getText().toString());
			}
		}
		return texts;
	}

	/** The row whose view textId shows text. */
	static View row(Activity activity, int listId, int textId, String text) {
		ListView list = lay(activity, listId);
		for (int i = 0; i < list.getChildCount(); i++) {
			View view = list.getChildAt(i).findViewById(textId);
			if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	/** Taps the view viewId of the row whose view textId shows text. */
	static void tapInRow(Activity activity, int listId, int textId, String text, int viewId) {
		View view = row(activity, listId, textId, text).findViewById(viewId);
		if (!view.performClick()) {
			throw new AssertionError("nothing handles the tap in the row of " + text);
		}
	}

	/** Scrolls to the bottom of the list and lets it come to rest, as a fling does. */
	static void scrollToEnd(Activity activity, int listId) {
		ListView list = lay(activity, listId);
		PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(listId);
		pull.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
		pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}
}

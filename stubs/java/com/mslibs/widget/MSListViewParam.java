// Stand-in for the com.mslibs list row parameter (outside library, not served): what one view of a
// row shows.
package com.mslibs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class MSListViewParam {
	private final int viewId;
	private final CharSequence text;
	private final int imageRes;
	private final boolean isImage;
	private final boolean visible;
	private View.OnClickListener onClickListener;
	private boolean imgAsync;
	private Context context;
	private String itemTag;

	/** Text for a TextView; an empty text keeps the layout's own text. */
	public MSListViewParam(int viewId, CharSequence text, boolean visible) {
		this.viewId = viewId;
		this.text = text;
		this.imageRes = 0;
		this.isImage = false;
		this.visible = visible;
	}

	/** Drawable for an ImageView; with setImgAsync it is the placeholder of the image at the item tag. */
	public MSListViewParam(int viewId, int imageRes, boolean visible) {
		this.viewId = viewId;
		this.text = null;
		this.imageRes = imageRes;
		this.isImage = true;
		this.visible = visible;
	}

	public void setOnclickLinstener(View.OnClickListener listener) {
		onClickListener = listener;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		onClickListener = listener;
	}

	/** Loads the image from the URL given by setItemTag. */
	public void setImgAsync(boolean imgAsync, Context context) {
		this.imgAsync = imgAsync;
		this.context = context;
	}

	public void setItemTag(String itemTag) {
		this.itemTag = itemTag;
	}

	int getViewId() {
		return viewId;
	}

	/** Shows this parameter on its view in a row (visible, or gone). */
	void apply(View view) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (isImage) {
			if (view instanceof ImageView) {
				ImageView imageView = (ImageView) view;
				if (imgAsync && !TextUtils.isEmpty(itemTag)) {
					Picasso.with(context).load(itemTag).placeholder(imageRes).into(imageView);
				} else {
					imageView.setImageResource(imageRes);
				}
			}
		} else if (view instanceof TextView && (text == null || text.length() > 0)) {
			((TextView) view).setText(text);
		}
		if (onClickListener != null) {
			view.setOnClickListener(onClickListener);
		}
	}
}

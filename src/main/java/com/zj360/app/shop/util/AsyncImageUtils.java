package com.zj360.app.shop.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads remote images into views through Picasso.
 */
public class AsyncImageUtils {

	/** Shows the placeholder, then the image at url; an empty url keeps the placeholder. */
	public static void setImagePicasso(Context context, ImageView imageView, String url, int placeholder) {
		if (TextUtils.isEmpty(url)) {
			// Picasso rejects an empty path.
			imageView.setImageResource(placeholder);
			return;
		}
		Picasso.with(context).load(url).placeholder(placeholder).into(imageView);
	}
}

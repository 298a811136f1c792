/*
 * Starts the app signed out and checks that the guide pager shows, then signs in and checks the
 * main screen's pending text, saving each screen as a PNG through shot. shot forces the window to
 * 480 by 800 pixels and draws it into a bitmap, so the images have the same size on any machine.
 */
package com.zj360.app.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start: run alone (see README) it also writes the screens it shows to target/*.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {
	@Test
	public void signedOutStartShowsGuidePagesAndSignedInShowsMain() throws IOException {
		LoadingActivity loading = launch();
		assertEquals(View.VISIBLE, loading.findViewById(R.id.loading_pager).getVisibility());
		shot(loading, "target/start.png");
		MainActivity main = signIn(FOOD_PHONE);
		settle();
		assertEquals("味道小馆", text(main, R.id.ui_pending));
		shot(main, "target/main.png");
	}

	static void shot(Activity activity, String file) throws IOException {
		View root = activity.getWindow().getDecorView();
		// Measure, then layout, then draw: without the first two the decor view has zero size and
		// draws nothing.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// try-with-resources closes the file even if compress throws.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

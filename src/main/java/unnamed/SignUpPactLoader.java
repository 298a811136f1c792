/*
 * Runnable that reads the treaty.txt asset as UTF-8 into the activity's pactText, hides the
 * loading layout and shows the text rendered as HTML; it touches views, so it must run on the UI
 * thread.
 */
package unnamed;

import android.text.Html;

import com.zj360.app.shop.user.SignUpPactActivity;

import java.io.InputStream;

public final class SignUpPactLoader implements Runnable {
    final SignUpPactActivity activity;

    public SignUpPactLoader(final SignUpPactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            final InputStream inSt = activity.getAssets().open("treaty.txt");
            // available() is taken as the whole asset size, and the buffer is filled with one read
            // call.
            final int length = inSt.available();
            final byte[] buffer = new byte[length];
            inSt.read(buffer);
            inSt.close();
            activity.pactText = new String(buffer, "UTF-8");

        } catch (final Exception e) {

        }
        // These run even when reading throws, and pactText then keeps whatever value it held
        // before.
        activity.dismissLoadingLayout();
        activity.pactTextView.setText(Html.fromHtml(activity.pactText));
    }
}

/*
 * Sixty-second resend countdown for the forgot-password SMS code: each tick rewrites the send-code
 * view's label, and the finish restores a resend label and re-enables the view.
 */
package unnamed;

import android.os.CountDownTimer;

import com.zj360.app.shop.user.PwdForgetAcivity;

public final class PwdForgetCountdown extends CountDownTimer {
    final PwdForgetAcivity activity;

    public PwdForgetCountdown(final PwdForgetAcivity activity) {
        // 60000 ms in total, with one tick every 1000 ms.
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // Integer division floors the seconds, so 59500 ms left shows 59.
        PwdForgetAcivity.getSendCodeView(activity).setText(new StringBuilder("短信已发出 (").append(millisUntilFinished / 1000).append(")").toString());
    }

    @Override
    public final void onFinish() {
        PwdForgetAcivity.getSendCodeView(activity).setText("再次发送");
        PwdForgetAcivity.getSendCodeView(activity).setEnabled(true);
    }
}

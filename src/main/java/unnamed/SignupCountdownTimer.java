/*
 * Sixty-second resend countdown for the sign-up SMS code: each tick rewrites the send-code view's
 * label, and the finish restores a resend label and re-enables the view.
 */
package unnamed;

import android.os.CountDownTimer;

import com.zj360.app.shop.user.SignupAcivity;

public final class SignupCountdownTimer extends CountDownTimer {
    final SignupAcivity activity;

    public SignupCountdownTimer(final SignupAcivity activity) {
        // 60000 ms in total, with one tick every 1000 ms.
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // Integer division floors the seconds, so 59500 ms left shows 59.
        SignupAcivity.getSendCodeView(this.activity).setText(new StringBuilder("短信已发出 (").append(millisUntilFinished / 1000).append(")").toString());
    }

    @Override
    public final void onFinish() {
        SignupAcivity.getSendCodeView(this.activity).setText("再次发送");
        SignupAcivity.getSendCodeView(this.activity).setEnabled(true);
    }
}

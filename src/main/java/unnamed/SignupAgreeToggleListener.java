/*
 * Toggles the agreement button's selected state and keeps the submit button enabled exactly while
 * agreement is selected; each click flips both together.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.user.SignupAcivity;

public final class SignupAgreeToggleListener implements View.OnClickListener {
    final SignupAcivity activity;

    public SignupAgreeToggleListener(final SignupAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (!this.activity.agreeButton.isSelected()) {
            activity.agreeButton.setSelected(true);
            activity.submitButton.setEnabled(true);
           
        } else {
            activity.submitButton.setEnabled(false);
            activity.agreeButton.setSelected(false);
        }
    }
}

/*
 * Watches the invite phone field and starts an inviter lookup whenever its trimmed text is exactly
 * eleven characters long.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.user.SignupAcivity;

public final class SignupInviteWatcher implements TextWatcher {
    final SignupAcivity activity;

    public SignupInviteWatcher(final SignupAcivity activity) {
        this.activity = activity;
    }

   @Override
   public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

   @Override
   public final void afterTextChanged(final Editable s) {
    	final String phone = activity.invitePhoneEdit.getText().toString().trim();        
        // Any edit that leaves length 11 triggers a new lookup, for example typing the eleventh
        // digit; any other length hides the inviter label, so a stale name goes away once a digit
        // is removed.
        if (phone.length() == 11) {
        	 // The result goes to activity.checkCallBack, which is SignupInviteCallback's role.
        	 new Api(activity.checkCallBack, activity.mApp).get_invite_Info(phone);
        }else{
        	activity.inviterText.setVisibility(View.GONE);
        }
    }
}

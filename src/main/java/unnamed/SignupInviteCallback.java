/*
 * Handles the inviter lookup for the invite phone: success shows the parsed nickname in
 * inviterText, and failure shows a fixed not-found text; in both cases the label is made visible.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.type.InviteType;
import com.zj360.app.shop.user.SignupAcivity;

public final class SignupInviteCallback extends CallBack {
    final SignupAcivity activity;

    public SignupInviteCallback(final SignupAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String responseBody) {
        final Gson gson = new Gson();
        try {
            // The parsed result is kept on the activity as inviteType.
            activity.inviteType = gson.fromJson(responseBody, InviteType.class);
            activity.inviterText.setText(activity.inviteType.nickname);
            activity.inviterText.setVisibility(View.VISIBLE);
        }
        catch (JsonSyntaxException e) {
            // On malformed JSON the label is neither updated nor shown.
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onFailure(final String errorMessage) {
    	super.onFailure(errorMessage);
    	// The server's error text is not shown; every failure gets the same fixed not-found label.
    	activity.inviterText.setText("不存在");
    	activity.inviterText.setVisibility(View.VISIBLE);
    	
    }
}

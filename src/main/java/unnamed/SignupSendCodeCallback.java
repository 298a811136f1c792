/*
 * Result handler for the sign-up SMS code request, which SignupSendCodeClickListener starts after
 * disabling the send view.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.type.MsgType;
import com.zj360.app.shop.user.SignupAcivity;

/**
 * On success this shows the server message and calls msgSent(). A failure shows the error text
 * and re-enables the send view.
 */
public final class SignupSendCodeCallback  extends CallBack {
    final SignupAcivity activity;

    public SignupSendCodeCallback(final SignupAcivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(final String responseBody) {
    	final Gson gson = new Gson();
        
        try {
            // Only the message field of MsgType is used; on a JSON syntax error neither the
            // message nor msgSent() runs, and this method leaves the send view disabled.
            final MsgType msgType = gson.fromJson(responseBody, MsgType.class);
            
            activity.showMessage(msgType.message);
            activity.msgSent();
            
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(final String errorMessage) {
        super.onFailure(errorMessage);
        activity.showMessage(errorMessage);
        // Re-enabling here lets the user ask for a code again straight away.
        SignupAcivity.getSendCodeView(activity).setEnabled(true);
    }
}

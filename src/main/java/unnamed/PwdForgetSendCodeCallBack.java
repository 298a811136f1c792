package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.type.MsgType;
import com.zj360.app.shop.user.PwdForgetAcivity;

/**
 * On success this shows the server message and starts the countdown. A failure shows the error
 * text and re-enables the send view.
 */
public final class PwdForgetSendCodeCallBack extends CallBack {
    final PwdForgetAcivity activity;

    public PwdForgetSendCodeCallBack(final PwdForgetAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String responseBody) {
        try {
            final MsgType msgType = new Gson().fromJson(responseBody, MsgType.class);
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
        // Lets the user send again after a refused request.
        PwdForgetAcivity.getSendCodeView(activity).setEnabled(true);
    }
}
